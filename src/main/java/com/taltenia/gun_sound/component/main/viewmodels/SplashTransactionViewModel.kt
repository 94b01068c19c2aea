package com.taltenia.gun_sound.component.main.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import viewmodel2.AppViewModel
import transaction.TransactionSubject

/**
 * Both members are created lazily, on first access; each value the subject gets is posted to the
 * LiveData.
 */
class SplashTransactionViewModel(application: Application) : AppViewModel(application) {

    val transactionSubject by lazy {
        TransactionSubject<Any>().apply { subscribe { transactionLiveData.postValue(it) } }
    }

    val transactionLiveData by lazy { MutableLiveData<Any>() }
}
