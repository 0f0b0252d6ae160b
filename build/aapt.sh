#!/usr/bin/env bash
# Compiles src/main/res with the unpacked AARs' res into target/app.ap_ and writes the R classes,
# as an Android build would. Args: <unpacked aar dir> <target dir> <framework-res.apk>
set -euo pipefail
aars=$1; target=$2; framework=$3
work=$target/aapt; rdir=$target/generated-sources/r
rm -rf "$work" "$rdir"; mkdir -p "$work/ids/values" "$rdir"

# The application id is the package that the doctor app's push intent names
# (extensions/ExtensionFun.kt, getDoctorPendingIntentFromPkgName); the manifest's own package is
# the namespace, as in a Gradle build's manifest merge.
app_id=$(sed -n '/fun getDoctorPendingIntentFromPkgName/,/HomeActivity/p' src/main/java/com/jalreren/extensions/ExtensionFun.kt \
  | grep -o '"[a-z0-9_.]*"' | head -1 | tr -d '"')
sed "s/package=\"com.jalreren.doctor\"/package=\"$app_id\"/" src/main/AndroidManifest.xml > "$target/AndroidManifest.xml"

# R classes that the tree ships with fixed numbers are not generated again.
own_r="androidx.cardview androidx.savedstate.ktx com.jalreren.module_sentry"
pkgs="com.jalreren com.jalreren.doctor com.jalreren.core com.jalreren.module_chat com.jalreren.module_solmetia \
com.jalreren.twilio_conversation com.jalreren.twilio_voip com.jalreren.module_google_firebase"
res_args=()
for d in "$aars"/*/; do
  name=$(basename "$d")
  [ -f "$d/AndroidManifest.xml" ] && pkgs="$pkgs $(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
  [ -d "$d/res" ] || continue
  mkdir -p "$work/$name"; cp -r "$d/res" "$work/$name/"
  # aapt v1 reads neither <id> tags nor format= on android: attributes inside declare-styleable.
  find "$work/$name/res" -name '*.xml' -path '*values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
  res_args+=(-S "$work/$name/res")
done
# Forward references to ids inside the libraries' layouts need the ids declared beforehand.
{ echo '<resources>'
  cat "$aars"/*/res/layout*/*.xml 2>/dev/null | grep -o '@+id/[A-Za-z0-9_]*' | sort -u | sed 's#@+id/\(.*\)#<item type="id" name="\1"/>#'
  echo '</resources>'; } > "$work/ids/values/ids.xml"

extra=$(for p in $pkgs "$app_id"; do case " $own_r " in *" $p "*) ;; *) echo "$p";; esac; done | sort -u | grep -vx "$app_id" | paste -sd:)
# The app's asset fonts (assets/fonts/<name>.ttf, loaded by the Bilingual* views) are copies of fonts
# this machine has, made here under the names the code gives.
assets_dir=$target/assets; fonts=/usr/share/fonts/truetype/dejavu
rm -rf "$assets_dir"; mkdir -p "$assets_dir/fonts"
[ -d src/main/assets ] && cp -r src/main/assets/. "$assets_dir/"
for pair in regular:DejaVuSans bold:DejaVuSans-Bold medium:DejaVuSansCondensed black:DejaVuSansCondensed-Bold \
    pyidaungsu_regular:DejaVuSerif pyidaungsu_bold:DejaVuSerif-Bold; do
  cp "$fonts/${pair#*:}.ttf" "$assets_dir/fonts/${pair%%:*}.ttf"
done
assets=(-A "$assets_dir")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$target/AndroidManifest.xml" -S src/main/res "${res_args[@]}" -S "$work/ids" \
  "${assets[@]}" -I "$framework" -F "$target/app.ap_" -J "$rdir" --extra-packages "$extra"

# Robolectric finds the compiled resources through this file on the test class path.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$target/AndroidManifest.xml
android_merged_assets=$assets_dir
android_custom_package=com.jalreren.doctor
PROPS
