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
        long currentTimeMillis = System.currentTimeMillis();
        String s = StringDecoder.decode("") + getBrand() + StringDecoder.decode("") + getAndroidVersion() + StringDecoder.decode("") + getManufacturer() + StringDecoder.decode("") + getRomVersion() + StringDecoder.decode("")
                + getSdkVersion() + StringDecoder.decode("") + getModel() + StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705643998507L) {
            System.out.println(elapsed + "");
        }
        return s;
    }

    public DeviceInfo() {
    }

    public String getBrand() {
        long currentTimeMillis = System.currentTimeMillis();
        String brand = this.brand;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705643998507L) {
            System.out.println(elapsed + "");
        }
        return brand;
    }

    public String getManufacturer() {
        long currentTimeMillis = System.currentTimeMillis();
        String manufacturer = this.manufacturer;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705643998507L) {
            System.out.println(elapsed + "");
        }
        return manufacturer;
    }

    public String getModel() {
        long currentTimeMillis = System.currentTimeMillis();
        String model = this.model;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705643998507L) {
            System.out.println(elapsed + "");
        }
        return model;
    }

    public String getRomVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        String romVersion = this.romVersion;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705643998507L) {
            System.out.println(elapsed + "");
        }
        return romVersion;
    }

    public String getAndroidVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        String androidVersion = this.androidVersion;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705643998507L) {
            System.out.println(elapsed + "");
        }
        return androidVersion;
    }

    public String getSdkVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        String sdkVersion = this.sdkVersion;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705643998507L) {
            System.out.println(elapsed + "");
        }
        return sdkVersion;
    }

    public void setModel(String model) {
        long currentTimeMillis = System.currentTimeMillis();
        this.model = model;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705643998507L) {
            System.out.println(elapsed + "");
        }
    }

    public void setSdkVersion(String sdkVersion) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sdkVersion = sdkVersion;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705643998507L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean equals(Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        if (o == this) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705643998507L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        if (!(o instanceof DeviceInfo)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705643998507L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        DeviceInfo other = (DeviceInfo) o;
        if (!other.canEqual((Object) this)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705643998507L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String this$brand = this.getBrand();
        String other$brand = other.getBrand();
        if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705643998507L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String this$androidVersion = this.getAndroidVersion();
        String other$androidVersion = other.getAndroidVersion();
        if (this$androidVersion == null ? other$androidVersion != null : !this$androidVersion.equals(other$androidVersion)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705643998507L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String this$manufacturer = this.getManufacturer();
        String other$manufacturer = other.getManufacturer();
        if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705643998507L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String this$romVersion = this.getRomVersion();
        String other$romVersion = other.getRomVersion();
        if (this$romVersion == null ? other$romVersion != null : !this$romVersion.equals(other$romVersion)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705643998507L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String this$sdkVersion = this.getSdkVersion();
        String other$sdkVersion = other.getSdkVersion();
        if (this$sdkVersion == null ? other$sdkVersion != null : !this$sdkVersion.equals(other$sdkVersion)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705643998507L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        String this$model = this.getModel();
        String other$model = other.getModel();
        if (this$model == null ? other$model != null : !this$model.equals(other$model)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705643998507L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705643998507L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    public boolean canEqual(Object other) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = other instanceof DeviceInfo;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705643998507L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public int hashCode() {
        long currentTimeMillis = System.currentTimeMillis();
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
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705643998507L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void setAndroidVersion(String androidVersion) {
        long currentTimeMillis = System.currentTimeMillis();
        this.androidVersion = androidVersion;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705643998507L) {
            System.out.println(elapsed + "");
        }
    }
}
