#!/bin/sh
# Run by Maven at initialize: unpacks the AARs that it copied to target/aar (their classes into
# target/classes), makes R and the resource package with aapt, and tells Robolectric where they are.
set -e
cd target
rm -rf aars gen
mkdir -p aars gen classes/com/android/tools
res=
pkgs=
for a in aar/*.aar; do
	d=aars/$(basename $a .aar)
	unzip -qo $a -d $d
	unzip -qo $d/classes.jar -d classes
	[ -d $d/res ] && res="$res -S $d/res"
	pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay --extra-packages ${pkgs#:} -M ../src/main/AndroidManifest.xml \
	-S ../src/main/res $res -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
	-J gen -F app.apk
javac -nowarn -d classes $(find gen -name R.java)
cat > classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/app.apk
android_merged_manifest=$PWD/../src/main/AndroidManifest.xml
android_merged_assets=$PWD/../src/main/assets
android_custom_package=com.norrovex.flagcam
END
