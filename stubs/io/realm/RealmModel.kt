// Stand-in for Realm Java (native, Android only): marker interface of the classes the in-memory Realm stores.
package io.realm

interface RealmModel
