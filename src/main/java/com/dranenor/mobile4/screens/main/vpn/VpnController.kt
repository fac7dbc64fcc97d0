package com.dranenor.mobile4.screens.main.vpn

import io.reactivex.D
import io.reactivex.b

class VpnController {
    fun observeDependencies() {
    }

    fun isVpnEnabled(): D<Boolean> {
        // Fixed false value that does not depend on any state.
        return D.w<Boolean>(false)
    }

    /**
     * The delay argument is never read.
     */
    fun startSpeedtestVpn(delay: Long): b {
        return b.complete();
    }

    fun stopSpeedtestVpn(): b {
        return b.complete();
    }

}
