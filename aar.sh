# Unpacks the AARs' classes and links the resources into R and app.ap_.
set -e
cd target/aar
for a in *.aar; do
  unzip -qo $a -d ${a%.aar}
  unzip -qo ${a%.aar}/classes.jar -d ../classes
done
cd ..
mkdir -p gen
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res \
  -S aar/*appcompat-v7*/res -S aar/*support-compat*/res --extra-packages android.support.v7.appcompat \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.ap_
javac -d classes $(find gen -name R.java)
