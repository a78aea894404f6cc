// Stand-in for the ad SDK's ad request (an ad service, not served here): keeps what the stand-in's ads use.
package com.bytedance.sdk.openadsdk;

public class AdSlot
{
    int mAdCount = 1;
    float mExpressWidth;
    float mExpressHeight;
    int mImageWidth;
    int mImageHeight;
    String mRewardName;
    int mRewardAmount;

    public static class Builder
    {
        private final AdSlot mSlot = new AdSlot();

        /**
         * These three ignore their argument here; the SDK's builder keeps the code id and the
         * other values in the slot.
         */
        public Builder setCodeId(String codeId) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setOrientation(int orientation) { return this; }

        public Builder setAdCount(int count)
        {
            mSlot.mAdCount = count;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height)
        {
            mSlot.mExpressWidth = width;
            mSlot.mExpressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height)
        {
            mSlot.mImageWidth = width;
            mSlot.mImageHeight = height;
            return this;
        }

        public Builder setRewardName(String name)
        {
            mSlot.mRewardName = name;
            return this;
        }

        public Builder setRewardAmount(int amount)
        {
            mSlot.mRewardAmount = amount;
            return this;
        }

        public AdSlot build()
        {
            return mSlot;
        }
    }
}
