package settingdata

import app.feedback.FeedbackSettings
import app.settings.WeaponPreferences
import base.BaseDataSource
import navigation.Navigator

/**
 * Every FeedbackSettings member forwards to the stored preferences.
 */
class DetailSettingDataSource(val preferences: WeaponPreferences) : BaseDataSource(), Navigator,
    FeedbackSettings by preferences
