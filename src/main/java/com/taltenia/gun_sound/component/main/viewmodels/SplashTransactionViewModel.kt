package com.taltenia.gun_sound.component.main.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import viewmodel2.AppViewModel
import transaction.TransactionSubject

/**
 * Both members are created lazily, on first access.
 */
class SplashTransactionViewModel(application: Application) : AppViewModel(application) {

    // What the subject is sent (the splash's end) reaches the observers of transactionLiveData.
    val transactionSubject by lazy { TransactionSubject<Any>().apply { subscribe(transactionLiveData::postValue) } }

    val transactionLiveData by lazy { MutableLiveData<Any>() }
}
