// Stand-in for the Toutiao ad SDK, which no registry serves: just what this module calls.
// Only the code id and the accepted size are kept; the other settings have no effect here.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String mCodeId;
    float mWidth;
    float mHeight;

    public static class Builder {
        private final AdSlot mAdSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mAdSlot.mCodeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            mAdSlot.mWidth = width;
            mAdSlot.mHeight = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return mAdSlot;
        }
    }
}
