// Stand-in for Realm Java (native, Android only): the list type of model fields, a plain mutable list.
package io.realm

class RealmList<E> : ArrayList<E>()
