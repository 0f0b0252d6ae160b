// Stand-in for KRealmExtensions (not served): marks a model whose numeric primary key saveAll/initPk assign.
package com.vicpin.krealmextensions

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class AutoIncrementPK
