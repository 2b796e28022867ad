package unnamed;

/** Options of an ImageLoader request: count is how many times a GIF plays (0 loops forever). */
public class RequestOptions {
    public final int count;

    private RequestOptions(Builder builder) {
        this.count = builder.count;
    }

    public static class Builder {
        private int count;

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public RequestOptions build() {
            return new RequestOptions(this);
        }
    }
}
