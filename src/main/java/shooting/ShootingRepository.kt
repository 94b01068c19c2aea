package shooting

import repository.GunFireModeRepository

/**
 * The fire-mode repository under the name the components use.
 */
interface ShootingRepository : GunFireModeRepository
