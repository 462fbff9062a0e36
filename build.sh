#!/bin/sh
set -e
B=build C=node_modules/@capacitor/android/capacitor/src/main
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve "$B/lib/[artifact]-[revision].[ext]" -types jar bundle aar
for a in $B/lib/*.aar; do unzip -qo $a -d ${a%.aar}; cp ${a%.aar}/classes.jar $a.jar; done
for r in $C/res $B/lib/*/res; do aapt2 compile --dir $r -o $r.zip; done
aapt2 link -o $B/app.apk -I $B/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml \
  $C/res.zip $B/lib/*/res.zip -A src/main/assets -A $C/assets --java $B/gen \
  --custom-package com.getcapacitor.android --extra-packages $(grep -ohP 'package="\K[^"]*' $B/lib/*/AndroidManifest.xml | paste -sd:)
javac -d $B/classes -cp "$B/lib/*" $(find src $C/java $B/gen -name '*.java')
java -cp "$B/classes:src/test/resources:$B/lib/*" org.junit.runner.JUnitCore com.pribelia.landlordtrack.MainActivityTest
