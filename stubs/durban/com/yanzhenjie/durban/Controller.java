/*
 * Stand-in for Durban's Controller (yanzhenjie/Durban, served by no registry): which controls the
 * crop screen shows under the picture (the rotate buttons and their titles).
 */
package com.yanzhenjie.durban;

import java.io.Serializable;

public class Controller implements Serializable {
    private final boolean enable;
    private final boolean rotation;
    private final boolean rotationTitle;

    private Controller(Builder builder) {
        this.enable = builder.enable;
        this.rotation = builder.rotation;
        this.rotationTitle = builder.rotationTitle;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean enable = true;
        private boolean rotation = true;
        private boolean rotationTitle = true;

        private Builder() {
        }

        /** Whether the control bar shows at all. */
        public Builder enable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public Builder rotation(boolean rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder rotationTitle(boolean rotationTitle) {
            this.rotationTitle = rotationTitle;
            return this;
        }

        public Controller build() {
            return new Controller(this);
        }
    }
}
