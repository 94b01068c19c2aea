/*
 * Exposes detail settings to the UI: every SettingDetailActions call is delegated to the
 * repository, and the LiveData is filled once from the repository's settings when it is first
 * read.
 */
package com.taltenia.gun_sound.component.detail_gun.setting.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import repository.SettingDetailRepository
import setting.SettingDetailActions
import viewmodel2.AppViewModel

class SettingDetailViewModel(
    app: Application,
    private val detailSettingRepository: SettingDetailRepository
) : AppViewModel(app), SettingDetailActions by detailSettingRepository {

    val settingLiveData by lazy { MutableLiveData(detailSettingRepository.getSettings()) }
}
