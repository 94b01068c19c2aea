package detailsetting

import repository.SettingDetailRepository

/**
 * The setting repository under the name the components use.
 */
interface DetailSettingRepository : SettingDetailRepository
