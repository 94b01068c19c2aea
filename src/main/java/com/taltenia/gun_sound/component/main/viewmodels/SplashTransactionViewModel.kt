package com.taltenia.gun_sound.component.main.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import viewmodel2.AppViewModel
import transaction.TransactionSubject

/**
 * Both members are created lazily, on first access.
 */
class SplashTransactionViewModel(application: Application) : AppViewModel(application) {

    val transactionSubject by lazy { TransactionSubject<Any>() }

    val transactionLiveData by lazy { MutableLiveData<Any>() }
}
