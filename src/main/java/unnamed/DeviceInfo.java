/*
 * Mutable holder for six device description strings with value-based equality. Brand, manufacturer
 * and ROM version are set only through the public fields, while model, SDK version and Android
 * version also have setters. toString, equals and hashCode all visit the fields in the same order:
 * brand, Android version, manufacturer, ROM version, SDK version, model. Any field may be null.
 * String concatenation in toString prints a null field as "null", and equals and hashCode treat
 * null as an ordinary value.
 */
package unnamed;

public class DeviceInfo {

    public String brand;
    public String manufacturer;
    public String model;
    public String romVersion;
    public String androidVersion;
    public String sdkVersion;

    @Override
    public String toString() {
        // Each field is preceded by a decoded separator, and one more decoded piece closes the
        // text.
        return StringDecoder.decode("") + getBrand() + StringDecoder.decode("") + getAndroidVersion() + StringDecoder.decode("") + getManufacturer() + StringDecoder.decode("") + getRomVersion() + StringDecoder.decode("")
                + getSdkVersion() + StringDecoder.decode("") + getModel() + StringDecoder.decode("");
    }

    public DeviceInfo() {
    }

    public String getBrand() {
        return brand;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getRomVersion() {
        return romVersion;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo other = (DeviceInfo) o;
        // Asking the other object's canEqual keeps equals symmetric: a subclass that narrows
        // canEqual will refuse a plain DeviceInfo from either side.
        if (!other.canEqual(this)) {
            return false;
        }
        String this$brand = this.getBrand();
        String other$brand = other.getBrand();
        // Two nulls count as equal, and a null against a non-null does not. The same null-safe
        // pattern repeats for every remaining field.
        if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) {
            return false;
        }
        String this$androidVersion = this.getAndroidVersion();
        String other$androidVersion = other.getAndroidVersion();
        if (this$androidVersion == null ? other$androidVersion != null : !this$androidVersion.equals(other$androidVersion)) {
            return false;
        }
        String this$manufacturer = this.getManufacturer();
        String other$manufacturer = other.getManufacturer();
        if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer)) {
            return false;
        }
        String this$romVersion = this.getRomVersion();
        String other$romVersion = other.getRomVersion();
        if (this$romVersion == null ? other$romVersion != null : !this$romVersion.equals(other$romVersion)) {
            return false;
        }
        String this$sdkVersion = this.getSdkVersion();
        String other$sdkVersion = other.getSdkVersion();
        if (this$sdkVersion == null ? other$sdkVersion != null : !this$sdkVersion.equals(other$sdkVersion)) {
            return false;
        }
        String this$model = this.getModel();
        String other$model = other.getModel();
        if (this$model == null ? other$model != null : !this$model.equals(other$model)) {
            return false;
        }
        return true;
    }

    /**
     * Subclasses that add state can override this to accept only their own type, which prevents
     * mixed-type matches in equals.
     */
    public boolean canEqual(Object other) {
        return other instanceof DeviceInfo;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result * 59 + fieldHash, with 43 standing in for null. With all
        // fields null, result goes 1 → 102 → 6061 and so on. Later steps overflow int and wrap,
        // which only scrambles the hash. Equal objects still hash alike because equals checks the
        // same fields.
        final int PRIME = 59;
        int result = 1;
        String $brand = this.getBrand();
        result = result * PRIME + ($brand == null ? 43 : $brand.hashCode());
        String $androidVersion = this.getAndroidVersion();
        result = result * PRIME + ($androidVersion == null ? 43 : $androidVersion.hashCode());
        String $manufacturer = this.getManufacturer();
        result = result * PRIME + ($manufacturer == null ? 43 : $manufacturer.hashCode());
        String $romVersion = this.getRomVersion();
        result = result * PRIME + ($romVersion == null ? 43 : $romVersion.hashCode());
        String $sdkVersion = this.getSdkVersion();
        result = result * PRIME + ($sdkVersion == null ? 43 : $sdkVersion.hashCode());
        String $model = this.getModel();
        result = result * PRIME + ($model == null ? 43 : $model.hashCode());
        return result;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }
}
