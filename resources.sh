# Unpacks the AARs (Maven puts none on a class path) and makes R and the resource apk with aapt.
set -e
cd target
for a in $(find dependency -name '*.aar' | sort); do
  d=${a%.aar}; mkdir -p $d; (cd $d && jar xf ../${a##*/})
  case $a in dependency/androidx/*) c=test-classes ;; *) c=classes
    [ -d $d/res ] && S="$S -S target/$d/res"
    P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2) ;; esac
  mkdir -p $c; (cd $c && jar xf ../$d/classes.jar)
done
cd ..; mkdir -p target/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S --extra-packages ${P#:} \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/resources.ap_
javac --release 8 -d target/classes $(find target/r -name R.java)
