#!/usr/bin/env bash
# Android part of the Maven build (pom.xml runs it in generate-sources):
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aars; their jars go into
#     target/classes (target/test-classes for androidx.test), their res/ into aapt's input;
#  2. runs Debian's aapt: R for every package the code reads R from, and target/resources.ap_ (with src/main/assets);
#  3. makes R2 (ButterKnife's constant copy of R) from aapt's R for the packages that import it;
#     and compiles both into target/classes (the decompiled R tables in src/main/java stay out of the build);
#  4. writes Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $GEN

# R packages the code imports or names (R2 ones too; some the decompiler took from an SDK), besides the manifest's own package
R_PACKAGES="com.fz.childmodule.commonpay com.fz.childmodule.commonpay.service com.fz.childmodule.dubbing
com.fz.childmodule.dubbing.service com.fz.childmodule.login com.fz.childmodule.login.service com.fz.childmodule.match
com.fz.childmodule.mclass com.fz.childmodule.mine com.fz.childmodule.picbook.childmodule_picbook
com.fz.childmodule.picbook.service com.fz.childmodule.square com.fz.childmodule.square.ui.seriesCourse.bean
com.fz.childmodule.stage com.fz.childmodule.stage.service com.fz.childmodule.studypark
com.fz.childmodule.studypark.service com.fz.childmodule.studynavigation com.fz.childmodule.vip
com.fz.childmodule.justalk com.fz.childmodule.magic com.fz.lib com.fz.lib.base com.fz.lib.childbase
com.fz.lib.loginshare com.fz.lib.utils com.fz.lib.ui com.fz.lib.media com.fz.lib.push com.fz.lib.permission
com.fz.lib.lib_grade com.fz.module.main com.fz.module.common.pay com.fz.childdubbing cn.galvetor.fltv
com.cytato.liveclass com.velvalix.booksdk com.obnolia.imagepicker
com.arthenica.mobileffmpeg io.rong.imlib cn.jpush.client.android com.sobot.chat com.flyco.tablayout"
R2_PACKAGES="com.fz.childdubbing com.fz.childmodule.commonpay com.fz.childmodule.dubbing com.fz.childmodule.login
com.fz.childmodule.mclass com.fz.childmodule.mine com.fz.childmodule.stage.service com.fz.childmodule.studynavigation
com.fz.module.main"

RES_ARGS=()
EXTRA=""
for a in $T/aars/*.aar; do
    n=$(basename "$a" .aar)
    d=$T/aar/$n
    if [ ! -f "$d/.done" ]; then
        rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
        dest=$T/classes
        case $n in androidx.test.*) dest=$T/test-classes ;; esac
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] || continue
            unzip -qqo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? = 11 ]
        done
        if [ -d "$d/res" ]; then
            # Debian's aapt v1 reads neither <id name=…> nor a format on android: attrs in declare-styleable
            find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
                -e 's/<id name=/<item type="id" name=/g' \
                -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
                -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
        fi
        touch "$d/.done"
    fi
    # support res repeats androidx's attrs; ActionBarSherlock's clashes with appcompat (the code reads neither's R)
    case $n in com.android.support.*|androidx.test.*|com.actionbarsherlock.*) continue ;; esac
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
    if [ -f "$d/AndroidManifest.xml" ]; then
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        [ -n "$p" ] && EXTRA="$EXTRA:$p"
    fi
done
for p in $R_PACKAGES; do EXTRA="$EXTRA:$p"; done
# the support libraries' R classes come out of the androidx res
EXTRA="$EXTRA:android.support.v7.appcompat:android.support.design:android.support.compat:android.support.v7.recyclerview"

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${RES_ARGS[@]}" -A src/main/assets -J "$GEN" -F $T/resources.ap_ \
    --extra-packages "${EXTRA#:}"

for p in $R2_PACKAGES; do
    f=$GEN/${p//.//}/R.java
    sed -e 's/public final class R {/public final class R2 {/' "$f" > "${f%R.java}R2.java"
done

find "$GEN" -name '*.java' > $T/r-sources.txt
javac --release 17 -nowarn -encoding UTF-8 -d $T/classes @$T/r-sources.txt

mkdir -p $T/test-classes/com/android/tools
{
    echo "android_resource_apk=$PWD/$T/resources.ap_"
    echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
    echo "android_custom_package=com.prilavex.child.peiyin"
} > $T/test-classes/com/android/tools/test_config.properties
