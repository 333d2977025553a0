package com.garsavia.get.bgmi.bgskins

import java.util.Random

class LuckyNumber {
    companion object {
        @JvmStatic
        fun luck(value: String): Double {
            // nextInt() may be negative, so the remainder spans -10..10 and results -4..16; e.g.
            // 23 gives 7.
            val luckNo =  Random().nextInt()%11+2+4
            return luckNo.toDouble()
        }
    }
}
