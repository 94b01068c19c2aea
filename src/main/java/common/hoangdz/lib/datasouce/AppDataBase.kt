package common.hoangdz.lib.datasouce

import i1.x_2

abstract class AppDataBase : x_2()
