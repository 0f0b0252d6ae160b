// Stand-in for Orbit MVI 4.x (syntax.simple and viewmodel not served): an object, usually a ViewModel, that owns a Container.
package org.orbitmvi.orbit

interface ContainerHost<S, SE> {
    val container: Container<S, SE>
}
