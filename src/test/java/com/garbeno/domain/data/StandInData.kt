package com.garbeno.domain.data

import androidx.test.core.app.ApplicationProvider
import com.garbeno.domain.data.di.DataModule
import com.garbeno.domain.data.di.NetworkModule
import com.garbeno.domain.data.local.RadiosLocalDataSource
import com.garbeno.domain.data.local.di.DatabaseModule
import com.garbeno.domain.data.remote.RadiosRemoteDataSource
import com.garbeno.stubs.StandInBackend

/** The data layer joined as the Hilt modules join it, pointed at a fresh stand-in backend. */
class StandInData {
    val backend: StandInBackend = StandInBackend.start()
    private val previousUrl: String? = System.getProperty("abss.backend.url")

    init {
        System.setProperty("abss.backend.url", backend.baseUrl)
    }

    private val network = NetworkModule()
    private val io = DataModule().providesDispatcherIO()
    val gson = network.provideGson()
    val db = DatabaseModule().provideAppDatabase(ApplicationProvider.getApplicationContext())
    val radios = DefaultRadiosRepository(
        RadiosLocalDataSource(db), RadiosRemoteDataSource(network.provideRadiosService(gson), io), io
    )
    val geoblocking = GeoblockingRepositoryImpl(network.provideGeoblockingService(gson), io)
    val lsToken = LSTokenRepositoryImpl(network.provideLSTokenService(gson))
    val streamingLinks = StreamingLinkDataSourceImpl(DatabaseModule().provideStreamingLinkDao(db))

    fun close() {
        backend.stop()
        db.close()
        // Later tests in this JVM may rely on the URL that was set before (Device.backend's).
        previousUrl?.let { System.setProperty("abss.backend.url", it) } ?: System.clearProperty("abss.backend.url")
    }
}
