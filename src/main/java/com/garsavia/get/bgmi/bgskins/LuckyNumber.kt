package com.garsavia.get.bgmi.bgskins

import java.util.Random

class LuckyNumber {
    companion object {
        @JvmStatic
        fun luck(value: String): Double {
            // The remainder spans 0..10, so results run from 6 to 16; e.g. 1 gives 7.
            val luckNo = Random().nextInt(11) + 6
            return luckNo.toDouble()
        }
    }
}
