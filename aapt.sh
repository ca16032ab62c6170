# Run by maven-antrun-plugin with every resolved AAR as an argument: unpacks each AAR's
# classes.jar onto the class path and makes R.java and target/app.ap_ with Debian's aapt.
set -e
S= P= i=0
rm -rf target/aar && mkdir -p target/aar target/classes target/test-classes target/generated-sources/r
for a; do
  i=$((i + 1)) && n=target/aar/$i
  unzip -qo "$a" -d "$n"
  case "$a" in
    */androidx/test/*) unzip -qo "$n/classes.jar" -d target/test-classes ;;
    *) unzip -qo "$n/classes.jar" -d target/classes
       if [ -n "$(ls -A "$n/res" 2>/dev/null)" ]; then
         S="$S -S $n/res"
         P="$P${P:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$n/AndroidManifest.xml")"
       fi ;;
  esac
done
exec aapt package -f -m --auto-add-overlay ${P:+--extra-packages "$P"} \
  -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/app.ap_
