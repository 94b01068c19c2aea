/*
 * Declares an empty abstract Room database type with no entities or DAOs.
 */
package common.hoangdz.lib.datasouce

import androidx.room.RoomDatabase

abstract class AppDataBase : RoomDatabase()
