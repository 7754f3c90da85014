// Stand-in for Yandex Mobile Ads (not served; see common/Common.kt): the look of a native ad template.
package com.yandex.mobile.ads.nativeads.template.appearance

class NativeTemplateAppearance private constructor() {
    class Builder {
        fun build() = NativeTemplateAppearance()
    }
}
