#!/bin/bash
# Links src/main/res with the ids of R.java, then builds and tests the app.
set -e
mvn -q dependency:resolve
m=~/.m2/repository
mkdir -p target
awk -F'[ =;]+' '/class/{t=$6}/int/{printf "com.sellerex.books22303:%s/%s = 0x%x\n",t,$5,$6}' src/main/java/com/sellerex/books22303/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $m/org/robolectric/android-all/14-robolectric-10818077/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.ap_ target/res.zip
unzip -p $m/androidx/test/monitor/1.8.0/*.aar classes.jar >target/m.jar
unzip -qo target/m.jar -d target/test-classes
mvn test "$@"
