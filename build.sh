#!/bin/sh -e
mvn -q dependency:copy-dependencies
C=node_modules/@capacitor/android/capacitor/src/main
T=target
D=$T/dependency
mkdir -p $T/gen
for a in $D/*.aar; do
  unzip -qo $a -d ${a%.aar}
  unzip -qo ${a%.aar}/classes.jar -d $T/classes
done
sed -i 's/<id /<item type="id" /' $D/*/res/values/*.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -A $C/assets $(printf ' -S %s' $C/res $D/*/res) \
  -I $D/android-all-*.jar -J $T/gen -F $T/app.ap_ --custom-package com.getcapacitor.android --extra-packages $(sed -n 's/.*package="\([^"]*\).*/\1/p' $D/*/AndroidManifest.xml | paste -sd:)
javac -d $T/classes -cp "$T/classes:$D/*" $(find $C/java $T/gen -name '*.java')
