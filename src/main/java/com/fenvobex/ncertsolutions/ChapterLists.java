/*
 * Builds fixed chapter lists: each method appends a set list of ChapterItem entries made from
 * decoded strings to a list the caller supplies, then walks the whole list to give every element a
 * 1-based label, a folder and, in two methods, a file name. The only state is the INSTANCE
 * singleton, which holds no fields, so the list passed in is the only data a call touches. Because
 * the numbering loop runs over every element, items already in the list are renumbered and moved
 * to the folder too. To number a method's own entries from one, call it on an empty list. Calling
 * two methods on the same list renumbers the earlier entries along with the new ones.
 */
package com.fenvobex.ncertsolutions;

import app.strings.StringDecoder;
import com.fenvobex.ncertsolutions.chapter.ChapterItem;

import java.util.ArrayList;

/**
 * Chapter lists for the NCERT solutions.
 */
public final class ChapterLists {
    /**
     * Created once when the class is initialised. It carries no fields, so calls through it share
     * nothing except the lists their callers pass in.
     */
    public static final ChapterLists INSTANCE = new ChapterLists();

    /**
     * With the constructor private and the class final, INSTANCE is the only object of this type
     * that can exist.
     */
    private ChapterLists() {
    }

    /**
     * Appends ten entries and then relabels every element of the list. On an empty list the labels
     * run 1 to 10. If the list already holds two items it ends with twelve, the old ones numbered
     * 1 and 2 and the new ones 3 to 12. A null list throws NullPointerException at the first add,
     * and the list is changed in place with nothing returned.
     */
    public final void populateAlienHand(ArrayList<ChapterItem> list) {
        // Each entry gets two decoded strings through the two-argument ChapterItem constructor. An
        // entry's place in this sequence sets its number later, so reordering these lines
        // renumbers the chapters.
        list.add(new ChapterItem(StringDecoder.decode(6187899070256622433L), StringDecoder.decode(6187898997242178401L)));
        list.add(new ChapterItem(StringDecoder.decode(6187898859803224929L), StringDecoder.decode(6187898782493813601L)));
        list.add(new ChapterItem(StringDecoder.decode(6187898645054860129L), StringDecoder.decode(6187898597810219873L)));
        list.add(new ChapterItem(StringDecoder.decode(6187898460371266401L), StringDecoder.decode(6187898361587018593L)));
        list.add(new ChapterItem(StringDecoder.decode(6187898224148065121L), StringDecoder.decode(6187898142543686497L)));
        list.add(new ChapterItem(StringDecoder.decode(6187898005104733025L), StringDecoder.decode(6187897889140616033L)));
        list.add(new ChapterItem(StringDecoder.decode(6187897751701662561L), StringDecoder.decode(6187897717341924193L)));
        list.add(new ChapterItem(StringDecoder.decode(6187897579902970721L), StringDecoder.decode(6187897506888526689L)));
        list.add(new ChapterItem(StringDecoder.decode(6187897369449573217L), StringDecoder.decode(6187897274960292705L)));
        list.add(new ChapterItem(StringDecoder.decode(6187897137521339233L), StringDecoder.decode(6187897073096829793L)));
        // The size is read after the adds, so the loop below covers the new entries and anything
        // the caller had already put in the list.
        int length = list.size();
        for (int i = 0; i < length; i++) {
            // The label comes from a decoded format string filled with the 1-based position: index
            // 0 gives 1 and index 9 gives 10. Integer.valueOf boxes the number for the varargs
            // parameter of String.format.
            list.get(i).setLabel(String.format(StringDecoder.decode(6187896897003170657L), Integer.valueOf(i + 1)));
            // Every element gets the same folder, and any folder an earlier item held is
            // overwritten.
            list.get(i).setFolder(StringDecoder.decode(6187896660779969377L));
            // Marks each element as downloaded, including items that were in the list before the
            // call.
            list.get(i).setDownloaded(true);
        }
    }

    /**
     * Appends fifteen entries built with the one-argument ChapterItem constructor. Unlike the
     * two-argument form used elsewhere, the loop also gives each item a file name numbered like
     * its label. On an empty list both labels and file names run 1 to 15.
     */
    public final void populateList2(ArrayList<ChapterItem> list) {
        // Only one decoded string goes into each entry here. The file name that other methods do
        // not set is filled in by the loop below.
        list.add(new ChapterItem(StringDecoder.decode(6187883273366907745L)));
        list.add(new ChapterItem(StringDecoder.decode(6187883114453117793L)));
        list.add(new ChapterItem(StringDecoder.decode(6187882972719197025L)));
        list.add(new ChapterItem(StringDecoder.decode(6187882856755080033L)));
        list.add(new ChapterItem(StringDecoder.decode(6187882736495995745L)));
        list.add(new ChapterItem(StringDecoder.decode(6187882568992271201L)));
        list.add(new ChapterItem(StringDecoder.decode(6187882508862729057L)));
        list.add(new ChapterItem(StringDecoder.decode(6187882375718742881L)));
        list.add(new ChapterItem(StringDecoder.decode(6187882246869724001L)));
        list.add(new ChapterItem(StringDecoder.decode(6187882118020705121L)));
        list.add(new ChapterItem(StringDecoder.decode(6187882027826391905L)));
        list.add(new ChapterItem(StringDecoder.decode(6187881963401882465L)));
        list.add(new ChapterItem(StringDecoder.decode(6187881860322667361L)));
        list.add(new ChapterItem(StringDecoder.decode(6187881684229008225L)));
        list.add(new ChapterItem(StringDecoder.decode(6187881533905152865L)));
        // Taken after all fifteen adds, so older items in the list are also relabelled and
        // renamed.
        int length = list.size();
        for (int i = 0; i < length; i++) {
            // Position 0 gets the number 1 and position 14 gets 15 when the list started empty.
            list.get(i).setLabel(String.format(StringDecoder.decode(6187881396466199393L), Integer.valueOf(i + 1)));
            list.get(i).setFolder(StringDecoder.decode(6187881160242998113L));
            // The file name uses its own decoded format key but the same i + 1 as the label, so
            // the item at index 4 gets 5 in both. An item that was in the list beforehand loses
            // its previous file name.
            list.get(i).setFileName(String.format(StringDecoder.decode(6187881078638619489L), Integer.valueOf(i + 1)));
            // Every element is flagged as downloaded, as in most methods here.
            list.get(i).setDownloaded(true);
        }
    }

    /**
     * Ten entries, handled the same way as populateAlienHand. On an empty list the labels run from
     * 1 to 10, and any items already present are renumbered with them.
     */
    public final void populateOurPasts(ArrayList<ChapterItem> list) {
        // The entries are added in this fixed order, and that order decides which number each one
        // receives in the loop below.
        list.add(new ChapterItem(StringDecoder.decode(6187894320022793057L), StringDecoder.decode(6187894143929133921L)));
        list.add(new ChapterItem(StringDecoder.decode(6187894070914689889L), StringDecoder.decode(6187893967835474785L)));
        list.add(new ChapterItem(StringDecoder.decode(6187893894821030753L), StringDecoder.decode(6187893817511619425L)));
        list.add(new ChapterItem(StringDecoder.decode(6187893744497175393L), StringDecoder.decode(6187893667187764065L)));
        list.add(new ChapterItem(StringDecoder.decode(6187893594173320033L), StringDecoder.decode(6187893503979006817L)));
        list.add(new ChapterItem(StringDecoder.decode(6187893430964562785L), StringDecoder.decode(6187893289230642017L)));
        list.add(new ChapterItem(StringDecoder.decode(6187893216216197985L), StringDecoder.decode(6187893048712473441L)));
        list.add(new ChapterItem(StringDecoder.decode(6187892975698029409L), StringDecoder.decode(6187892842554043233L)));
        list.add(new ChapterItem(StringDecoder.decode(6187892769539599201L), StringDecoder.decode(6187892632100645729L)));
        list.add(new ChapterItem(StringDecoder.decode(6187892559086201697L), StringDecoder.decode(6187892387287509857L)));
        // Read after the ten adds. An empty list gives 10, so the labels run from 1 to 10.
        int length = list.size();
        for (int i = 0; i < length; i++) {
            // The same numbering rule as the other methods: index i gets the label number i + 1.
            list.get(i).setLabel(String.format(StringDecoder.decode(6187892275618360161L), Integer.valueOf(i + 1)));
            // Places every element, old or new, in this method's folder.
            list.get(i).setFolder(StringDecoder.decode(6187892039395158881L));
            list.get(i).setDownloaded(true);
        }
    }

    /**
     * Appends nineteen entries and then labels them in two groups with fixed bounds rather than
     * one pass over the list. On an empty list indices 0 to 9 form the first group and indices 10
     * to 18 form the second.
     */
    public final void populateHoneycomb(ArrayList<ChapterItem> list) {
        // All nineteen adds finish before any numbering, so both loops below see the final size of
        // the list.
        list.add(new ChapterItem(StringDecoder.decode(6187903090346011489L), StringDecoder.decode(6187903017331567457L)));
        list.add(new ChapterItem(StringDecoder.decode(6187902940022156129L), StringDecoder.decode(6187902854122810209L)));
        list.add(new ChapterItem(StringDecoder.decode(6187902776813398881L), StringDecoder.decode(6187902665144249185L)));
        list.add(new ChapterItem(StringDecoder.decode(6187902587834837857L), StringDecoder.decode(6187902446100917089L)));
        list.add(new ChapterItem(StringDecoder.decode(6187902368791505761L), StringDecoder.decode(6187902330136800097L)));
        list.add(new ChapterItem(StringDecoder.decode(6187902252827388769L), StringDecoder.decode(6187902171223010145L)));
        list.add(new ChapterItem(StringDecoder.decode(6187902093913598817L), StringDecoder.decode(6187901973654514529L)));
        list.add(new ChapterItem(StringDecoder.decode(6187901896345103201L), StringDecoder.decode(6187901801855822689L)));
        list.add(new ChapterItem(StringDecoder.decode(6187901724546411361L), StringDecoder.decode(6187901612877261665L)));
        list.add(new ChapterItem(StringDecoder.decode(6187901535567850337L), StringDecoder.decode(6187901441078569825L)));
        list.add(new ChapterItem(StringDecoder.decode(6187901359474191201L), StringDecoder.decode(6187901273574845281L)));
        list.add(new ChapterItem(StringDecoder.decode(6187901191970466657L), StringDecoder.decode(6187901118956022625L)));
        list.add(new ChapterItem(StringDecoder.decode(6187901037351644001L), StringDecoder.decode(6187900968632167265L)));
        list.add(new ChapterItem(StringDecoder.decode(6187900887027788641L), StringDecoder.decode(6187900826898246497L)));
        list.add(new ChapterItem(StringDecoder.decode(6187900745293867873L), StringDecoder.decode(6187900689459293025L)));
        list.add(new ChapterItem(StringDecoder.decode(6187900607854914401L), StringDecoder.decode(6187900461826026337L)));
        list.add(new ChapterItem(StringDecoder.decode(6187900380221647713L), StringDecoder.decode(6187900225602825057L)));
        list.add(new ChapterItem(StringDecoder.decode(6187900143998446433L), StringDecoder.decode(6187900045214198625L)));
        list.add(new ChapterItem(StringDecoder.decode(6187899963609820001L), StringDecoder.decode(6187899877710474081L)));
        // The upper bound is the constant 9, not the list size. Because nineteen entries were just
        // added, get(9) cannot go out of range. If the caller passed three items, the first group
        // is those three plus the first seven new entries.
        for (int i = 0; i <= 9; i++) {
            // Labels the first group 1 to 10 from a decoded format key used only for this group.
            list.get(i).setLabel(String.format(StringDecoder.decode(6187899761746357089L), Integer.valueOf(i + 1)));
            // The first group gets a folder key that differs from the one the second group uses.
            list.get(i).setFolder(StringDecoder.decode(6187899525523155809L));
            list.get(i).setDownloaded(true);
        }
        // Items after the first ten are numbered again from one.
        for (int i = 10; i < list.size(); i++) {
            // Subtracting 9 turns index 10 into 1, so on an empty list indices 10 to 18 become 1
            // to 9. If the list held three items beforehand, the last index is 21 and is labelled
            // 12.
            list.get(i).setLabel(String.format(StringDecoder.decode(6187899409559038817L), Integer.valueOf(i - 9)));
            // The second group's folder comes from its own decode key, just as its labels use
            // their own format key.
            list.get(i).setFolder(StringDecoder.decode(6187899173335837537L));
            // Both groups are marked downloaded, so every element the two loops reach ends with
            // the flag set.
            list.get(i).setDownloaded(true);
        }
    }

    /**
     * Appends a single entry, but the loop still walks the whole list. An empty list ends with one
     * item labelled 1. A list that held four items gets the new entry labelled 5, and the four
     * older ones are relabelled and moved into this folder.
     */
    public final void populateMahabharat(ArrayList<ChapterItem> list) {
        list.add(new ChapterItem(StringDecoder.decode(6187883874662329185L), StringDecoder.decode(6187883758698212193L)));
        // For an empty list this is 1, so the loop runs exactly once.
        int length = list.size();
        for (int i = 0; i < length; i++) {
            // With only one new entry, the number depends entirely on how many items were already
            // in the list.
            list.get(i).setLabel(String.format(StringDecoder.decode(6187883629849193313L), Integer.valueOf(i + 1)));
            list.get(i).setFolder(StringDecoder.decode(6187883393625992033L));
            list.get(i).setDownloaded(true);
        }
    }

    /**
     * Appends twelve entries and then sets a label, folder and numbered file name on each element.
     * This loop does not touch the downloaded flag, so every item keeps whatever value it already
     * had.
     */
    public final void populateMathsExemplar(ArrayList<ChapterItem> list) {
        // Uses the two-argument constructor like most methods but still has the loop set a file
        // name, so each item ends with both constructor data and a numbered file name.
        list.add(new ChapterItem(StringDecoder.decode(6187913213583928161L), StringDecoder.decode(6187913174929222497L)));
        list.add(new ChapterItem(StringDecoder.decode(6187913093324843873L), StringDecoder.decode(6187912990245628769L)));
        list.add(new ChapterItem(StringDecoder.decode(6187912908641250145L), StringDecoder.decode(6187912848511708001L)));
        list.add(new ChapterItem(StringDecoder.decode(6187912766907329377L), StringDecoder.decode(6187912693892885345L)));
        list.add(new ChapterItem(StringDecoder.decode(6187912612288506721L), StringDecoder.decode(6187912539274062689L)));
        list.add(new ChapterItem(StringDecoder.decode(6187912457669684065L), StringDecoder.decode(6187912419014978401L)));
        list.add(new ChapterItem(StringDecoder.decode(6187912337410599777L), StringDecoder.decode(6187912247216286561L)));
        list.add(new ChapterItem(StringDecoder.decode(6187912165611907937L), StringDecoder.decode(6187912092597463905L)));
        list.add(new ChapterItem(StringDecoder.decode(6187912010993085281L), StringDecoder.decode(6187911929388706657L)));
        list.add(new ChapterItem(StringDecoder.decode(6187911847784328033L), StringDecoder.decode(6187911753295047521L)));
        list.add(new ChapterItem(StringDecoder.decode(6187911667395701601L), StringDecoder.decode(6187911577201388385L)));
        list.add(new ChapterItem(StringDecoder.decode(6187911491302042465L), StringDecoder.decode(6187911293733546849L)));
        // Read after the twelve adds. An empty list therefore gets labels and file names from 1 to
        // 12.
        int length = list.size();
        for (int i = 0; i < length; i++) {
            // Index 11, the last new entry on an empty list, is labelled 12.
            list.get(i).setLabel(String.format(StringDecoder.decode(6187911173474462561L), Integer.valueOf(i + 1)));
            list.get(i).setFolder(StringDecoder.decode(6187910937251261281L));
            // The file name carries the same number as the label, from its own decoded format key,
            // and it replaces any file name an older item already had.
            list.get(i).setFileName(String.format(StringDecoder.decode(6187910847056948065L), Integer.valueOf(i + 1)));
        }
    }

    /**
     * Appends ten entries and numbers the whole list. Labels run 1 to 10 on an empty list, and
     * each element is given this method's folder and marked downloaded.
     */
    public final void populateOurEnvironment(ArrayList<ChapterItem> list) {
        list.add(new ChapterItem(StringDecoder.decode(6187891944905878369L), StringDecoder.decode(6187891893366270817L)));
        list.add(new ChapterItem(StringDecoder.decode(6187891833236728673L), StringDecoder.decode(6187891760222284641L)));
        list.add(new ChapterItem(StringDecoder.decode(6187891700092742497L), StringDecoder.decode(6187891614193396577L)));
        list.add(new ChapterItem(StringDecoder.decode(6187891554063854433L), StringDecoder.decode(6187891536883985249L)));
        list.add(new ChapterItem(StringDecoder.decode(6187891476754443105L), StringDecoder.decode(6187891450984639329L)));
        list.add(new ChapterItem(StringDecoder.decode(6187891390855097185L), StringDecoder.decode(6187891249121176417L)));
        list.add(new ChapterItem(StringDecoder.decode(6187891188991634273L), StringDecoder.decode(6187890935588563809L)));
        list.add(new ChapterItem(StringDecoder.decode(6187890875459021665L), StringDecoder.decode(6187890566221376353L)));
        list.add(new ChapterItem(StringDecoder.decode(6187890506091834209L), StringDecoder.decode(6187890420192488289L)));
        list.add(new ChapterItem(StringDecoder.decode(6187890360062946145L), StringDecoder.decode(6187890158199483233L)));
        // Counted after the adds, so any items that were in the list before the call are included
        // in the numbering.
        int length = list.size();
        for (int i = 0; i < length; i++) {
            list.get(i).setLabel(String.format(StringDecoder.decode(6187890059415235425L), Integer.valueOf(i + 1)));
            list.get(i).setFolder(StringDecoder.decode(6187889823192034145L));
            list.get(i).setDownloaded(true);
        }
    }

    /**
     * Appends fifty-six entries, the longest list here, and then numbers every element. On an
     * empty list the labels run 1 to 56, and they reach two digits from index 9 onward.
     */
    public final void populateMathematics(ArrayList<ChapterItem> list) {
        // These adds run in sequence with nothing between them, so the list grows by fifty-six
        // before the numbering loop reads its size.
        list.add(new ChapterItem(StringDecoder.decode(6187923796383345505L), StringDecoder.decode(6187923727663868769L)));
        list.add(new ChapterItem(StringDecoder.decode(6187923663239359329L), StringDecoder.decode(6187923594519882593L)));
        list.add(new ChapterItem(StringDecoder.decode(6187923530095373153L), StringDecoder.decode(6187923461375896417L)));
        list.add(new ChapterItem(StringDecoder.decode(6187923396951386977L), StringDecoder.decode(6187923328231910241L)));
        list.add(new ChapterItem(StringDecoder.decode(6187923263807400801L), StringDecoder.decode(6187923134958381921L)));
        list.add(new ChapterItem(StringDecoder.decode(6187923070533872481L), StringDecoder.decode(6187922941684853601L)));
        list.add(new ChapterItem(StringDecoder.decode(6187922877260344161L), StringDecoder.decode(6187922748411325281L)));
        list.add(new ChapterItem(StringDecoder.decode(6187922683986815841L), StringDecoder.decode(6187922555137796961L)));
        list.add(new ChapterItem(StringDecoder.decode(6187922490713287521L), StringDecoder.decode(6187922361864268641L)));
        list.add(new ChapterItem(StringDecoder.decode(6187922297439759201L), StringDecoder.decode(6187922168590740321L)));
        list.add(new ChapterItem(StringDecoder.decode(6187922104166230881L), StringDecoder.decode(6187921975317212001L)));
        list.add(new ChapterItem(StringDecoder.decode(6187921910892702561L), StringDecoder.decode(6187921820698389345L)));
        list.add(new ChapterItem(StringDecoder.decode(6187921756273879905L), StringDecoder.decode(6187921666079566689L)));
        list.add(new ChapterItem(StringDecoder.decode(6187921601655057249L), StringDecoder.decode(6187921511460744033L)));
        list.add(new ChapterItem(StringDecoder.decode(6187921447036234593L), StringDecoder.decode(6187921356841921377L)));
        list.add(new ChapterItem(StringDecoder.decode(6187921292417411937L), StringDecoder.decode(6187921189338196833L)));
        list.add(new ChapterItem(StringDecoder.decode(6187921124913687393L), StringDecoder.decode(6187921021834472289L)));
        list.add(new ChapterItem(StringDecoder.decode(6187920957409962849L), StringDecoder.decode(6187920854330747745L)));
        list.add(new ChapterItem(StringDecoder.decode(6187920789906238305L), StringDecoder.decode(6187920686827023201L)));
        list.add(new ChapterItem(StringDecoder.decode(6187920622402513761L), StringDecoder.decode(6187920519323298657L)));
        list.add(new ChapterItem(StringDecoder.decode(6187920454898789217L), StringDecoder.decode(6187920351819574113L)));
        list.add(new ChapterItem(StringDecoder.decode(6187920287395064673L), StringDecoder.decode(6187920119891340129L)));
        list.add(new ChapterItem(StringDecoder.decode(6187920055466830689L), StringDecoder.decode(6187919887963106145L)));
        list.add(new ChapterItem(StringDecoder.decode(6187919823538596705L), StringDecoder.decode(6187919656034872161L)));
        list.add(new ChapterItem(StringDecoder.decode(6187919591610362721L), StringDecoder.decode(6187919424106638177L)));
        list.add(new ChapterItem(StringDecoder.decode(6187919359682128737L), StringDecoder.decode(6187919192178404193L)));
        list.add(new ChapterItem(StringDecoder.decode(6187919127753894753L), StringDecoder.decode(6187918994609908577L)));
        list.add(new ChapterItem(StringDecoder.decode(6187918930185399137L), StringDecoder.decode(6187918797041412961L)));
        list.add(new ChapterItem(StringDecoder.decode(6187918732616903521L), StringDecoder.decode(6187918612357819233L)));
        list.add(new ChapterItem(StringDecoder.decode(6187918547933309793L), StringDecoder.decode(6187918427674225505L)));
        list.add(new ChapterItem(StringDecoder.decode(6187918363249716065L), StringDecoder.decode(6187918242990631777L)));
        list.add(new ChapterItem(StringDecoder.decode(6187918178566122337L), StringDecoder.decode(6187918075486907233L)));
        list.add(new ChapterItem(StringDecoder.decode(6187918011062397793L), StringDecoder.decode(6187917907983182689L)));
        list.add(new ChapterItem(StringDecoder.decode(6187917843558673249L), StringDecoder.decode(6187917727594556257L)));
        list.add(new ChapterItem(StringDecoder.decode(6187917658875079521L), StringDecoder.decode(6187917542910962529L)));
        list.add(new ChapterItem(StringDecoder.decode(6187917474191485793L), StringDecoder.decode(6187917358227368801L)));
        list.add(new ChapterItem(StringDecoder.decode(6187917289507892065L), StringDecoder.decode(6187917173543775073L)));
        list.add(new ChapterItem(StringDecoder.decode(6187917104824298337L), StringDecoder.decode(6187916988860181345L)));
        list.add(new ChapterItem(StringDecoder.decode(6187916920140704609L), StringDecoder.decode(6187916804176587617L)));
        list.add(new ChapterItem(StringDecoder.decode(6187916735457110881L), StringDecoder.decode(6187916619492993889L)));
        list.add(new ChapterItem(StringDecoder.decode(6187916550773517153L), StringDecoder.decode(6187916434809400161L)));
        list.add(new ChapterItem(StringDecoder.decode(6187916366089923425L), StringDecoder.decode(6187916250125806433L)));
        list.add(new ChapterItem(StringDecoder.decode(6187916181406329697L), StringDecoder.decode(6187916052557310817L)));
        list.add(new ChapterItem(StringDecoder.decode(6187915983837834081L), StringDecoder.decode(6187915854988815201L)));
        list.add(new ChapterItem(StringDecoder.decode(6187915786269338465L), StringDecoder.decode(6187915657420319585L)));
        list.add(new ChapterItem(StringDecoder.decode(6187915588700842849L), StringDecoder.decode(6187915459851823969L)));
        list.add(new ChapterItem(StringDecoder.decode(6187915391132347233L), StringDecoder.decode(6187915266578295649L)));
        list.add(new ChapterItem(StringDecoder.decode(6187915197858818913L), StringDecoder.decode(6187915073304767329L)));
        list.add(new ChapterItem(StringDecoder.decode(6187915004585290593L), StringDecoder.decode(6187914880031239009L)));
        list.add(new ChapterItem(StringDecoder.decode(6187914811311762273L), StringDecoder.decode(6187914738297318241L)));
        list.add(new ChapterItem(StringDecoder.decode(6187914669577841505L), StringDecoder.decode(6187914596563397473L)));
        list.add(new ChapterItem(StringDecoder.decode(6187914527843920737L), StringDecoder.decode(6187914454829476705L)));
        list.add(new ChapterItem(StringDecoder.decode(6187914386109999969L), StringDecoder.decode(6187914244376079201L)));
        list.add(new ChapterItem(StringDecoder.decode(6187914175656602465L), StringDecoder.decode(6187914033922681697L)));
        list.add(new ChapterItem(StringDecoder.decode(6187913965203204961L), StringDecoder.decode(6187913823469284193L)));
        list.add(new ChapterItem(StringDecoder.decode(6187913754749807457L), StringDecoder.decode(6187913613015886689L)));
        // For an empty list this is 56. With items already present it is 56 plus their count, and
        // those items are numbered first.
        int length = list.size();
        for (int i = 0; i < length; i++) {
            // Index 0 gives 1 and index 55 gives 56 when the list started empty.
            list.get(i).setLabel(String.format(StringDecoder.decode(6187913509936671585L), Integer.valueOf(i + 1)));
            list.get(i).setFolder(StringDecoder.decode(6187913295188306785L));
            list.get(i).setDownloaded(true);
        }
    }

    /**
     * Appends twenty entries and numbers the whole list, so an empty list gets labels 1 to 20.
     * Each element receives this method's folder and the downloaded flag.
     */
    public final void populateVasant(ArrayList<ChapterItem> list) {
        list.add(new ChapterItem(StringDecoder.decode(6187889745882622817L), StringDecoder.decode(6187889634213473121L)));
        list.add(new ChapterItem(StringDecoder.decode(6187889561199029089L), StringDecoder.decode(6187889518249356129L)));
        list.add(new ChapterItem(StringDecoder.decode(6187889445234912097L), StringDecoder.decode(6187889359335566177L)));
        list.add(new ChapterItem(StringDecoder.decode(6187889286321122145L), StringDecoder.decode(6187889243371449185L)));
        list.add(new ChapterItem(StringDecoder.decode(6187889170357005153L), StringDecoder.decode(6187889123112364897L)));
        list.add(new ChapterItem(StringDecoder.decode(6187889050097920865L), StringDecoder.decode(6187888959903607649L)));
        list.add(new ChapterItem(StringDecoder.decode(6187888886889163617L), StringDecoder.decode(6187888779514981217L)));
        list.add(new ChapterItem(StringDecoder.decode(6187888706500537185L), StringDecoder.decode(6187888642076027745L)));
        list.add(new ChapterItem(StringDecoder.decode(6187888569061583713L), StringDecoder.decode(6187888496047139681L)));
        list.add(new ChapterItem(StringDecoder.decode(6187888423032695649L), StringDecoder.decode(6187888289888709473L)));
        list.add(new ChapterItem(StringDecoder.decode(6187888212579298145L), StringDecoder.decode(6187888148154788705L)));
        list.add(new ChapterItem(StringDecoder.decode(6187888070845377377L), StringDecoder.decode(6187888006420867937L)));
        list.add(new ChapterItem(StringDecoder.decode(6187887929111456609L), StringDecoder.decode(6187887881866816353L)));
        list.add(new ChapterItem(StringDecoder.decode(6187887804557405025L), StringDecoder.decode(6187887701478189921L)));
        list.add(new ChapterItem(StringDecoder.decode(6187887624168778593L), StringDecoder.decode(6187887585514072929L)));
        list.add(new ChapterItem(StringDecoder.decode(6187887508204661601L), StringDecoder.decode(6187887448075119457L)));
        list.add(new ChapterItem(StringDecoder.decode(6187887370765708129L), StringDecoder.decode(6187887306341198689L)));
        list.add(new ChapterItem(StringDecoder.decode(6187887229031787361L), StringDecoder.decode(6187887143132441441L)));
        list.add(new ChapterItem(StringDecoder.decode(6187887065823030113L), StringDecoder.decode(6187886979923684193L)));
        list.add(new ChapterItem(StringDecoder.decode(6187886902614272865L), StringDecoder.decode(6187886846779698017L)));
        // Taken after all twenty adds, so the loop reaches old and new elements alike.
        int length = list.size();
        for (int i = 0; i < length; i++) {
            list.get(i).setLabel(String.format(StringDecoder.decode(6187886735110548321L), Integer.valueOf(i + 1)));
            list.get(i).setFolder(StringDecoder.decode(6187886498887347041L));
            list.get(i).setDownloaded(true);
        }
    }

    /**
     * Appends fifteen entries through the two-argument constructor and numbers the whole list. An
     * empty list gets labels 1 to 15, each element moves to this method's folder, and each is
     * marked downloaded.
     */
    public final void populateRuchira(ArrayList<ChapterItem> list) {
        list.add(new ChapterItem(StringDecoder.decode(6187886408693033825L), StringDecoder.decode(6187886361448393569L)));
        list.add(new ChapterItem(StringDecoder.decode(6187886288433949537L), StringDecoder.decode(6187886198239636321L)));
        list.add(new ChapterItem(StringDecoder.decode(6187886125225192289L), StringDecoder.decode(6187886069390617441L)));
        list.add(new ChapterItem(StringDecoder.decode(6187885996376173409L), StringDecoder.decode(6187885906181860193L)));
        list.add(new ChapterItem(StringDecoder.decode(6187885833167416161L), StringDecoder.decode(6187885768742906721L)));
        list.add(new ChapterItem(StringDecoder.decode(6187885695728462689L), StringDecoder.decode(6187885661368724321L)));
        list.add(new ChapterItem(StringDecoder.decode(6187885588354280289L), StringDecoder.decode(6187885498159967073L)));
        list.add(new ChapterItem(StringDecoder.decode(6187885425145523041L), StringDecoder.decode(6187885356426046305L)));
        list.add(new ChapterItem(StringDecoder.decode(6187885283411602273L), StringDecoder.decode(6187885171742452577L)));
        list.add(new ChapterItem(StringDecoder.decode(6187885098728008545L), StringDecoder.decode(6187885030008531809L)));
        list.add(new ChapterItem(StringDecoder.decode(6187884952699120481L), StringDecoder.decode(6187884875389709153L)));
        list.add(new ChapterItem(StringDecoder.decode(6187884798080297825L), StringDecoder.decode(6187884750835657569L)));
        list.add(new ChapterItem(StringDecoder.decode(6187884673526246241L), StringDecoder.decode(6187884604806769505L)));
        list.add(new ChapterItem(StringDecoder.decode(6187884527497358177L), StringDecoder.decode(6187884441598012257L)));
        list.add(new ChapterItem(StringDecoder.decode(6187884364288600929L), StringDecoder.decode(6187884321338927969L)));
        // Counted after the adds. A list that held two items ends with seventeen, and the new
        // entries are labelled 3 to 17.
        int length = list.size();
        for (int i = 0; i < length; i++) {
            list.get(i).setLabel(String.format(StringDecoder.decode(6187884209669778273L), Integer.valueOf(i + 1)));
            list.get(i).setFolder(StringDecoder.decode(6187883973446576993L));
            list.get(i).setDownloaded(true);
        }
    }

    /**
     * Appends eighteen entries and numbers every element from one. On an empty list the labels run
     * 1 to 18, with this method's folder and the downloaded flag set on each.
     */
    public final void populateScience(ArrayList<ChapterItem> list) {
        list.add(new ChapterItem(StringDecoder.decode(6187910619423681377L), StringDecoder.decode(6187910533524335457L)));
        list.add(new ChapterItem(StringDecoder.decode(6187910456214924129L), StringDecoder.decode(6187910361725643617L)));
        list.add(new ChapterItem(StringDecoder.decode(6187910284416232289L), StringDecoder.decode(6187910211401788257L)));
        list.add(new ChapterItem(StringDecoder.decode(6187910134092376929L), StringDecoder.decode(6187910108322573153L)));
        list.add(new ChapterItem(StringDecoder.decode(6187910031013161825L), StringDecoder.decode(6187909923638979425L)));
        list.add(new ChapterItem(StringDecoder.decode(6187909846329568097L), StringDecoder.decode(6187909708890614625L)));
        list.add(new ChapterItem(StringDecoder.decode(6187909631581203297L), StringDecoder.decode(6187909391063034721L)));
        list.add(new ChapterItem(StringDecoder.decode(6187909313753623393L), StringDecoder.decode(6187909197789506401L)));
        list.add(new ChapterItem(StringDecoder.decode(6187909120480095073L), StringDecoder.decode(6187909099005258593L)));
        list.add(new ChapterItem(StringDecoder.decode(6187909021695847265L), StringDecoder.decode(6187908914321664865L)));
        list.add(new ChapterItem(StringDecoder.decode(6187908832717286241L), StringDecoder.decode(6187908665213561697L)));
        list.add(new ChapterItem(StringDecoder.decode(6187908583609183073L), StringDecoder.decode(6187908484824935265L)));
        list.add(new ChapterItem(StringDecoder.decode(6187908403220556641L), StringDecoder.decode(6187908330206112609L)));
        list.add(new ChapterItem(StringDecoder.decode(6187908248601733985L), StringDecoder.decode(6187908106867813217L)));
        list.add(new ChapterItem(StringDecoder.decode(6187908025263434593L), StringDecoder.decode(6187907999493630817L)));
        list.add(new ChapterItem(StringDecoder.decode(6187907917889252193L), StringDecoder.decode(6187907801925135201L)));
        list.add(new ChapterItem(StringDecoder.decode(6187907720320756577L), StringDecoder.decode(6187907621536508769L)));
        list.add(new ChapterItem(StringDecoder.decode(6187907539932130145L), StringDecoder.decode(6187907466917686113L)));
        // Includes items the caller added earlier, so they take the lowest numbers and the new
        // entries follow them.
        int length = list.size();
        for (int i = 0; i < length; i++) {
            list.get(i).setLabel(String.format(StringDecoder.decode(6187907350953569121L), Integer.valueOf(i + 1)));
            list.get(i).setFolder(StringDecoder.decode(6187907114730367841L));
            list.get(i).setDownloaded(true);
        }
    }

    /**
     * Appends eighteen entries with the same structure as populateScience but its own decode keys
     * for entries, label format and folder. On an empty list it likewise yields labels 1 to 18.
     */
    public final void populateScienceExemplar(ArrayList<ChapterItem> list) {
        list.add(new ChapterItem(StringDecoder.decode(6187907020241087329L), StringDecoder.decode(6187906934341741409L)));
        list.add(new ChapterItem(StringDecoder.decode(6187906839852460897L), StringDecoder.decode(6187906741068213089L)));
        list.add(new ChapterItem(StringDecoder.decode(6187906646578932577L), StringDecoder.decode(6187906573564488545L)));
        list.add(new ChapterItem(StringDecoder.decode(6187906479075208033L), StringDecoder.decode(6187906453305404257L)));
        list.add(new ChapterItem(StringDecoder.decode(6187906358816123745L), StringDecoder.decode(6187906251441941345L)));
        list.add(new ChapterItem(StringDecoder.decode(6187906156952660833L), StringDecoder.decode(6187906019513707361L)));
        list.add(new ChapterItem(StringDecoder.decode(6187905925024426849L), StringDecoder.decode(6187905684506258273L)));
        list.add(new ChapterItem(StringDecoder.decode(6187905590016977761L), StringDecoder.decode(6187905474052860769L)));
        list.add(new ChapterItem(StringDecoder.decode(6187905379563580257L), StringDecoder.decode(6187905358088743777L)));
        list.add(new ChapterItem(StringDecoder.decode(6187905263599463265L), StringDecoder.decode(6187905156225280865L)));
        list.add(new ChapterItem(StringDecoder.decode(6187905057441033057L), StringDecoder.decode(6187904889937308513L)));
        list.add(new ChapterItem(StringDecoder.decode(6187904791153060705L), StringDecoder.decode(6187904692368812897L)));
        list.add(new ChapterItem(StringDecoder.decode(6187904593584565089L), StringDecoder.decode(6187904520570121057L)));
        list.add(new ChapterItem(StringDecoder.decode(6187904421785873249L), StringDecoder.decode(6187904280051952481L)));
        list.add(new ChapterItem(StringDecoder.decode(6187904181267704673L), StringDecoder.decode(6187904155497900897L)));
        list.add(new ChapterItem(StringDecoder.decode(6187904056713653089L), StringDecoder.decode(6187903940749536097L)));
        list.add(new ChapterItem(StringDecoder.decode(6187903841965288289L), StringDecoder.decode(6187903747476007777L)));
        list.add(new ChapterItem(StringDecoder.decode(6187903648691759969L), StringDecoder.decode(6187903575677315937L)));
        // Read after the eighteen adds, so an empty list gives eighteen passes of the loop.
        int length = list.size();
        for (int i = 0; i < length; i++) {
            list.get(i).setLabel(String.format(StringDecoder.decode(6187903442533329761L), Integer.valueOf(i + 1)));
            list.get(i).setFolder(StringDecoder.decode(6187903206310128481L));
            list.get(i).setDownloaded(true);
        }
    }

    /**
     * Appends ten entries and numbers the whole list. On an empty list the labels run 1 to 10, and
     * every element gets this method's folder and is marked downloaded.
     */
    public final void populateSocialAndPoliticalLife(ArrayList<ChapterItem> list) {
        list.add(new ChapterItem(StringDecoder.decode(6187896497571212129L), StringDecoder.decode(6187896446031604577L)));
        list.add(new ChapterItem(StringDecoder.decode(6187896373017160545L), StringDecoder.decode(6187896231283239777L)));
        list.add(new ChapterItem(StringDecoder.decode(6187896158268795745L), StringDecoder.decode(6187896025124809569L)));
        list.add(new ChapterItem(StringDecoder.decode(6187895952110365537L), StringDecoder.decode(6187895827556313953L)));
        list.add(new ChapterItem(StringDecoder.decode(6187895754541869921L), StringDecoder.decode(6187895655757622113L)));
        list.add(new ChapterItem(StringDecoder.decode(6187895582743178081L), StringDecoder.decode(6187895492548864865L)));
        list.add(new ChapterItem(StringDecoder.decode(6187895419534420833L), StringDecoder.decode(6187895247735728993L)));
        list.add(new ChapterItem(StringDecoder.decode(6187895174721284961L), StringDecoder.decode(6187895097411873633L)));
        list.add(new ChapterItem(StringDecoder.decode(6187895024397429601L), StringDecoder.decode(6187894929908149089L)));
        list.add(new ChapterItem(StringDecoder.decode(6187894856893705057L), StringDecoder.decode(6187894758109457249L)));
        // Counted after the adds. A list that held five items ends with fifteen, and the new
        // entries are labelled 6 to 15.
        int length = list.size();
        for (int i = 0; i < length; i++) {
            list.get(i).setLabel(String.format(StringDecoder.decode(6187894646440307553L), Integer.valueOf(i + 1)));
            list.get(i).setFolder(StringDecoder.decode(6187894410217106273L));
            list.get(i).setDownloaded(true);
        }
    }
}
