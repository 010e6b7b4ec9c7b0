/*
 * Shows the splash layout and builds SplashViewModel through its Factory with the application,
 * repository, Gson and stream pair manager. It then starts the data update. When loadFinished
 * emits, it opens the activity class returned by Config.getInitActivityClass and finishes itself.
 */
package com.garbeno.abssstations.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.garbeno.abssstations.ARApplication
import com.garbeno.abssstations.Config
import com.garbeno.abssstations.R
import com.garbeno.domain.data.DefaultRadiosRepository
import com.garbeno.domain.data.StreamPairManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity() {
    @Inject
    lateinit var radiosRepository: DefaultRadiosRepository

    @Inject
    lateinit var streamPairManager: StreamPairManager

    @Inject
    lateinit var gson: Gson

    private lateinit var viewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        viewModel = ViewModelProvider(
            this,
            SplashViewModel.Factory(
                application as ARApplication,
                radiosRepository,
                gson,
                streamPairManager,
            )
        )[SplashViewModel::class.java]

        // Any emitted value, whatever it is, triggers navigation; the observer is tied to this
        // activity's lifecycle and is registered before updateData starts.
        viewModel.loadFinished.observe(this) {
            closeAndOpenMainActivity()
        }

        FirebaseCrashlytics.getInstance().recordException(RuntimeException("My SplashScreen Exception"))

        viewModel.updateData()
    }

    private fun closeAndOpenMainActivity() {
        startActivity(
            Intent(applicationContext, Config.getInitActivityClass())
        )
        // Removes the splash from the back stack, waiting for any exit transition, so Back does
        // not return to it.
        finishAfterTransition()
    }
}
