// Stand-in for Realm Java (native, Android only): base class of stored models. It has no fields, so Gson sees only the model's own.
package io.realm

abstract class RealmObject : RealmModel
