/*
 * Exposes a Firestore query as LiveData. The snapshot listener is attached only while there are
 * active observers and removed when they go away. Each snapshot or error is wrapped in a Resource
 * and set as the value.
 */
package solmetia

import androidx.lifecycle.LiveData
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

class QuerySnapshotLiveData(private val query: Query) : LiveData<Resource<QuerySnapshot>>(),
    EventListener<QuerySnapshot> {

    private var registration: ListenerRegistration? = null

    override fun onEvent(snapshots: QuerySnapshot?, e: FirebaseFirestoreException?) {
        value = if (e != null) {
            Resource(e)
        } else {
            Resource(snapshots!!)
        }
    }

    override fun onActive() {
        super.onActive()
        // The registration is stored so onInactive can detach this listener and clear the
        // reference.
        registration = query.addSnapshotListener(this@QuerySnapshotLiveData)
    }

    override fun onInactive() {
        super.onInactive()
        registration?.remove()
        registration = null
    }

}
