package sam.vo.cgs.base;
import java.sql.Types;
import java.util.Date;
import java.util.List;
import java.util.Set;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa64;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa80;
import cadastro.Ab02;
import cadastro.Ab041;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab31;
import cadastro.Ab33;
import cadastro.Ab45;
import cadastro.Ab60;
import cadastro.Ab80;
import cadastro.Ab801;
import cadastro.Ab802;
import cadastro.Ab803;
import cadastro.Ab804;
import cadastro.Ab805;
import cadastro.Ab806;

public abstract class Ab80Base extends EntidadeMultitec {

	/**
	 * Column metadata for this entity: each entry pairs a column name with its java.sql.Types
	 * code. The array is an instance field, so every object builds its own copy. Changing a column
	 * here without changing the matching field, or the reverse, lets the two drift apart, because
	 * nothing in this class checks them against each other.
	 */
	PropriedadeVO[] propriedades = new sam.types.PropriedadeVO[] { new PropriedadeVO("ab80id", Types.BIGINT),
			new PropriedadeVO("ab80versao", Types.INTEGER), new PropriedadeVO("ab80empresa", Types.BIGINT),
			new PropriedadeVO("ab80ent", Types.BIGINT), new PropriedadeVO("ab80codigo", Types.VARCHAR),
			new PropriedadeVO("ab80codaux", Types.VARCHAR), new PropriedadeVO("ab80codrel", Types.VARCHAR),
			new PropriedadeVO("ab80dtirel", Types.DATE), new PropriedadeVO("ab80dtfrel", Types.DATE),
			new PropriedadeVO("ab80tipo", Types.BIGINT), new PropriedadeVO("ab80regtrib", Types.BIGINT),
			new PropriedadeVO("ab80opcartaosat", Types.INTEGER), new PropriedadeVO("ab80opcartaonfce", Types.VARCHAR),
			new PropriedadeVO("ab80nfexml", Types.INTEGER), new PropriedadeVO("ab80nfedanfe", Types.INTEGER),
			new PropriedadeVO("ab80b2b", Types.INTEGER), new PropriedadeVO("ab80cpvda", Types.DATE),
			new PropriedadeVO("ab80cuvda", Types.DATE), new PropriedadeVO("ab80cmvda", Types.DOUBLE),
			new PropriedadeVO("ab80cnfvda", Types.INTEGER), new PropriedadeVO("ab80cdtvda", Types.DATE),
			new PropriedadeVO("ab80cport", Types.BIGINT), new PropriedadeVO("ab80coper", Types.BIGINT),
			new PropriedadeVO("ab80cpcd", Types.BIGINT), new PropriedadeVO("ab80ccondpagto", Types.BIGINT),
			new PropriedadeVO("ab80ctabpreco", Types.BIGINT), new PropriedadeVO("ab80cviapgto", Types.BIGINT),
			new PropriedadeVO("ab80cramo", Types.BIGINT), new PropriedadeVO("ab80cdespacho", Types.BIGINT),
			new PropriedadeVO("ab80credespacho", Types.BIGINT), new PropriedadeVO("ab80cdespfrete", Types.INTEGER),
			new PropriedadeVO("ab80cmodfrete", Types.INTEGER), new PropriedadeVO("ab80cdespfretered", Types.INTEGER),
			new PropriedadeVO("ab80cabc", Types.VARCHAR), new PropriedadeVO("ab80ctitvenc", Types.INTEGER),
			new PropriedadeVO("ab80cdesctxcond", Types.DOUBLE), new PropriedadeVO("ab80cdescdias", Types.INTEGER),
			new PropriedadeVO("ab80cdescdtbase", Types.INTEGER), new PropriedadeVO("ab80cdesctxincond", Types.DOUBLE),
			new PropriedadeVO("ab80cdesctxcondvar", Types.BIGINT), new PropriedadeVO("ab80cbanco", Types.BIGINT),
			new PropriedadeVO("ab80cmsg0", Types.VARCHAR), new PropriedadeVO("ab80ccod0", Types.INTEGER),
			new PropriedadeVO("ab80cmsg1", Types.BIGINT), new PropriedadeVO("ab80ccod1", Types.INTEGER),
			new PropriedadeVO("ab80cmsg2", Types.BIGINT), new PropriedadeVO("ab80ccod2", Types.INTEGER),
			new PropriedadeVO("ab80cmsg3", Types.BIGINT), new PropriedadeVO("ab80ccod3", Types.INTEGER),
			new PropriedadeVO("ab80cmsg4", Types.BIGINT), new PropriedadeVO("ab80ccod4", Types.INTEGER),
			new PropriedadeVO("ab80cstr0", Types.VARCHAR), new PropriedadeVO("ab80cstr1", Types.VARCHAR),
			new PropriedadeVO("ab80cstr2", Types.VARCHAR), new PropriedadeVO("ab80cstr3", Types.VARCHAR),
			new PropriedadeVO("ab80cstr4", Types.VARCHAR), new PropriedadeVO("ab80cvlr0", Types.DOUBLE),
			new PropriedadeVO("ab80cvlr1", Types.DOUBLE), new PropriedadeVO("ab80cvlr2", Types.DOUBLE),
			new PropriedadeVO("ab80cvlr3", Types.DOUBLE), new PropriedadeVO("ab80cvlr4", Types.DOUBLE),
			new PropriedadeVO("ab80cchk0", Types.INTEGER), new PropriedadeVO("ab80cchk1", Types.INTEGER),
			new PropriedadeVO("ab80cchk2", Types.INTEGER), new PropriedadeVO("ab80cchk3", Types.INTEGER),
			new PropriedadeVO("ab80cchk4", Types.INTEGER), new PropriedadeVO("ab80crep0", Types.BIGINT),
			new PropriedadeVO("ab80crep1", Types.BIGINT), new PropriedadeVO("ab80crep2", Types.BIGINT),
			new PropriedadeVO("ab80crep3", Types.BIGINT), new PropriedadeVO("ab80crep4", Types.BIGINT),
			new PropriedadeVO("ab80ctxcom0", Types.DOUBLE), new PropriedadeVO("ab80ctxcom1", Types.DOUBLE),
			new PropriedadeVO("ab80ctxcom2", Types.DOUBLE), new PropriedadeVO("ab80ctxcom3", Types.DOUBLE),
			new PropriedadeVO("ab80ctxcom4", Types.DOUBLE), new PropriedadeVO("ab80clcvalor", Types.DOUBLE),
			new PropriedadeVO("ab80clcdata", Types.DATE), new PropriedadeVO("ab80clcvcto", Types.DATE),
			new PropriedadeVO("ab80clcobs", Types.VARCHAR), new PropriedadeVO("ab80cccep", Types.BIGINT),
			new PropriedadeVO("ab80ccendereco", Types.VARCHAR), new PropriedadeVO("ab80cccomplem", Types.VARCHAR),
			new PropriedadeVO("ab80ccnumero", Types.VARCHAR), new PropriedadeVO("ab80ccbairro", Types.VARCHAR),
			new PropriedadeVO("ab80ccmunicipio", Types.BIGINT), new PropriedadeVO("ab80cccp", Types.INTEGER),
			new PropriedadeVO("ab80cccepcp", Types.BIGINT), new PropriedadeVO("ab80ccean", Types.VARCHAR),
			new PropriedadeVO("ab80ccobs", Types.VARCHAR), new PropriedadeVO("ab80ccemail", Types.VARCHAR),
			new PropriedadeVO("ab80cecep", Types.BIGINT), new PropriedadeVO("ab80ceendereco", Types.VARCHAR),
			new PropriedadeVO("ab80cecomplem", Types.VARCHAR), new PropriedadeVO("ab80cenumero", Types.VARCHAR),
			new PropriedadeVO("ab80cebairro", Types.VARCHAR), new PropriedadeVO("ab80cemunicipio", Types.BIGINT),
			new PropriedadeVO("ab80ceregiao", Types.BIGINT), new PropriedadeVO("ab80cecp", Types.INTEGER),
			new PropriedadeVO("ab80cecepcp", Types.BIGINT), new PropriedadeVO("ab80ceean", Types.VARCHAR),
			new PropriedadeVO("ab80ceobs", Types.VARCHAR), new PropriedadeVO("ab80ceti", Types.INTEGER),
			new PropriedadeVO("ab80ceni", Types.VARCHAR), new PropriedadeVO("ab80ceie", Types.VARCHAR),
			new PropriedadeVO("ab80cniautnfe0", Types.VARCHAR), new PropriedadeVO("ab80cniautnfe1", Types.VARCHAR),
			new PropriedadeVO("ab80cniautnfe2", Types.VARCHAR), new PropriedadeVO("ab80fpcpra", Types.DATE),
			new PropriedadeVO("ab80fucpra", Types.DATE), new PropriedadeVO("ab80fmcpra", Types.DOUBLE),
			new PropriedadeVO("ab80fnfcpra", Types.INTEGER), new PropriedadeVO("ab80fdtcpra", Types.DATE),
			new PropriedadeVO("ab80fport", Types.BIGINT), new PropriedadeVO("ab80foper", Types.BIGINT),
			new PropriedadeVO("ab80fpcd", Types.BIGINT), new PropriedadeVO("ab80fcondpagto", Types.BIGINT),
			new PropriedadeVO("ab80ftabpreco", Types.BIGINT), new PropriedadeVO("ab80fviapgto", Types.BIGINT),
			new PropriedadeVO("ab80framo", Types.BIGINT), new PropriedadeVO("ab80fdespacho", Types.BIGINT),
			new PropriedadeVO("ab80fredespacho", Types.BIGINT), new PropriedadeVO("ab80fdespfrete", Types.INTEGER),
			new PropriedadeVO("ab80fmodfrete", Types.INTEGER), new PropriedadeVO("ab80fdespfretered", Types.INTEGER),
			new PropriedadeVO("ab80fabc", Types.VARCHAR), new PropriedadeVO("ab80fusersam", Types.INTEGER),
			new PropriedadeVO("ab80fdesctxcond", Types.DOUBLE), new PropriedadeVO("ab80fdescdias", Types.INTEGER),
			new PropriedadeVO("ab80fdescdtbase", Types.INTEGER), new PropriedadeVO("ab80fmsg0", Types.VARCHAR),
			new PropriedadeVO("ab80fcod0", Types.INTEGER), new PropriedadeVO("ab80fmsg1", Types.BIGINT),
			new PropriedadeVO("ab80fcod1", Types.INTEGER), new PropriedadeVO("ab80fmsg2", Types.BIGINT),
			new PropriedadeVO("ab80fcod2", Types.INTEGER), new PropriedadeVO("ab80fmsg3", Types.BIGINT),
			new PropriedadeVO("ab80fcod3", Types.INTEGER), new PropriedadeVO("ab80fmsg4", Types.BIGINT),
			new PropriedadeVO("ab80fcod4", Types.INTEGER), new PropriedadeVO("ab80fstr0", Types.VARCHAR),
			new PropriedadeVO("ab80fstr1", Types.VARCHAR), new PropriedadeVO("ab80fstr2", Types.VARCHAR),
			new PropriedadeVO("ab80fstr3", Types.VARCHAR), new PropriedadeVO("ab80fstr4", Types.VARCHAR),
			new PropriedadeVO("ab80fvlr0", Types.DOUBLE), new PropriedadeVO("ab80fvlr1", Types.DOUBLE),
			new PropriedadeVO("ab80fvlr2", Types.DOUBLE), new PropriedadeVO("ab80fvlr3", Types.DOUBLE),
			new PropriedadeVO("ab80fvlr4", Types.DOUBLE), new PropriedadeVO("ab80fchk0", Types.INTEGER),
			new PropriedadeVO("ab80fchk1", Types.INTEGER), new PropriedadeVO("ab80fchk2", Types.INTEGER),
			new PropriedadeVO("ab80fchk3", Types.INTEGER), new PropriedadeVO("ab80fchk4", Types.INTEGER),
			new PropriedadeVO("ab80fccbanco", Types.VARCHAR), new PropriedadeVO("ab80fccag", Types.VARCHAR),
			new PropriedadeVO("ab80fccdigag", Types.VARCHAR), new PropriedadeVO("ab80fcccta", Types.VARCHAR),
			new PropriedadeVO("ab80fccdigcta", Types.VARCHAR), new PropriedadeVO("ab80frural", Types.INTEGER),
			new PropriedadeVO("ab80fempreita", Types.INTEGER), new PropriedadeVO("ab80fcno", Types.VARCHAR),
			new PropriedadeVO("ab80tstr0", Types.VARCHAR), new PropriedadeVO("ab80tstr1", Types.VARCHAR),
			new PropriedadeVO("ab80tvlr0", Types.DOUBLE), new PropriedadeVO("ab80tvlr1", Types.DOUBLE),
			new PropriedadeVO("ab80tfcf", Types.BIGINT), new PropriedadeVO("ab80rstr0", Types.VARCHAR),
			new PropriedadeVO("ab80rstr1", Types.VARCHAR), new PropriedadeVO("ab80rvlr0", Types.DOUBLE),
			new PropriedadeVO("ab80rvlr1", Types.DOUBLE), new PropriedadeVO("ab80rsup", Types.BIGINT),
			new PropriedadeVO("ab80ruser", Types.BIGINT), new PropriedadeVO("ab80rdepir", Types.INTEGER),
			new PropriedadeVO("ab80rscctxcom", Types.DOUBLE), new PropriedadeVO("ab80rsccfbc", Types.BIGINT),
			new PropriedadeVO("ab80rsccfdoc", Types.BIGINT), new PropriedadeVO("ab80rsccscf", Types.INTEGER),
			new PropriedadeVO("ab80rsccsgc", Types.INTEGER), new PropriedadeVO("ab80rsccmsg", Types.VARCHAR),
			new PropriedadeVO("ab80rsccpv", Types.INTEGER), new PropriedadeVO("ab80rscclcto", Types.INTEGER),
			new PropriedadeVO("ab80rsccdtcred", Types.INTEGER), new PropriedadeVO("ab80ententrega", Types.BIGINT),
			new PropriedadeVO("ab80cli", Types.INTEGER), new PropriedadeVO("ab80for", Types.INTEGER),
			new PropriedadeVO("ab80trans", Types.INTEGER), new PropriedadeVO("ab80rep", Types.INTEGER),
			new PropriedadeVO("ab80dn", Types.BIGINT), new PropriedadeVO("ab80di", Types.DATE) };

	private List<Relacionamento> joins;

	protected Long ab80id;

	protected Integer ab80versao;

	protected Aa65 aa65;

	protected Aa80 aa80;

	protected String ab80codigo;

	protected String ab80codaux;

	protected String ab80codrel;

	protected Date ab80dtirel;

	protected Date ab80dtfrel;

	protected Ab19 ab19ByAb80tipo;

	protected Ab19 ab19ByAb80regtrib;

	protected Integer ab80opcartaosat;

	protected String ab80opcartaonfce;

	protected Integer ab80nfexml;

	protected Integer ab80nfedanfe;

	protected Integer ab80b2b;

	protected Date ab80cpvda;

	protected Date ab80cuvda;

	protected Decimal ab80cmvda;

	protected Integer ab80cnfvda;

	protected Date ab80cdtvda;

	protected Ab02 ab02ByAb80cport;

	protected Ab19 ab19ByAb80coper;

	protected Ab18 ab18ByAb80cpcd;

	protected Ab31 ab31ByAb80ccondpagto;

	protected Ab60 ab60ByAb80ctabpreco;

	protected Ab15 ab15ByAb80cviapgto;

	protected Ab19 ab19ByAb80cramo;

	/**
	 * The dispatch, redispatch, rep0..4, rsup and ententrega fields point back to Ab80 itself. One
	 * row can therefore reference other rows of the same type, or even itself, so code that walks
	 * these links should not assume it will reach an end.
	 */
	protected Ab80 ab80ByAb80cdespacho;

	protected Ab80 ab80ByAb80credespacho;

	protected Integer ab80cdespfrete;

	protected Integer ab80cmodfrete;

	protected Integer ab80cdespfretered;

	protected String ab80cabc;

	protected Integer ab80ctitvenc;

	protected Decimal ab80cdesctxcond;

	protected Integer ab80cdescdias;

	protected Integer ab80cdescdtbase;

	protected Decimal ab80cdesctxincond;

	protected Ab33 ab33;

	protected Ab45 ab45;

	/**
	 * Slot 0 of the msg group is plain text, matching its VARCHAR entry. Slots 1 to 4 are BIGINT
	 * columns held as Ab19 references. Code that loops over all five slots has to treat slot 0 on
	 * its own.
	 */
	protected String ab80cmsg0;

	protected Integer ab80ccod0;

	protected Ab19 ab19ByAb80cmsg1;

	protected Integer ab80ccod1;

	protected Ab19 ab19ByAb80cmsg2;

	protected Integer ab80ccod2;

	protected Ab19 ab19ByAb80cmsg3;

	protected Integer ab80ccod3;

	protected Ab19 ab19ByAb80cmsg4;

	protected Integer ab80ccod4;

	protected String ab80cstr0;

	protected String ab80cstr1;

	protected String ab80cstr2;

	protected String ab80cstr3;

	protected String ab80cstr4;

	protected Decimal ab80cvlr0;

	protected Decimal ab80cvlr1;

	protected Decimal ab80cvlr2;

	protected Decimal ab80cvlr3;

	protected Decimal ab80cvlr4;

	protected Integer ab80cchk0;

	protected Integer ab80cchk1;

	protected Integer ab80cchk2;

	protected Integer ab80cchk3;

	protected Integer ab80cchk4;

	protected Ab80 ab80ByAb80crep0;

	protected Ab80 ab80ByAb80crep1;

	protected Ab80 ab80ByAb80crep2;

	protected Ab80 ab80ByAb80crep3;

	protected Ab80 ab80ByAb80crep4;

	protected Decimal ab80ctxcom0;

	protected Decimal ab80ctxcom1;

	protected Decimal ab80ctxcom2;

	protected Decimal ab80ctxcom3;

	protected Decimal ab80ctxcom4;

	protected Decimal ab80clcvalor;

	protected Date ab80clcdata;

	protected Date ab80clcvcto;

	protected String ab80clcobs;

	/**
	 * Four Aa62 references come from the separate cep and cepcp columns of the two address blocks.
	 * The cc* and ce* groups are parallel, and a change to one address layout usually needs the
	 * same change in the other.
	 */
	protected Aa62 aa62ByAb80cccep;

	protected String ab80ccendereco;

	protected String ab80cccomplem;

	protected String ab80ccnumero;

	protected String ab80ccbairro;

	protected Aa601 aa601ByAb80ccmunicipio;

	protected Integer ab80cccp;

	protected Aa62 aa62ByAb80cccepcp;

	protected String ab80ccean;

	protected String ab80ccobs;

	protected String ab80ccemail;

	protected Aa62 aa62ByAb80cecep;

	protected String ab80ceendereco;

	protected String ab80cecomplem;

	protected String ab80cenumero;

	protected String ab80cebairro;

	protected Aa601 aa601ByAb80cemunicipio;

	protected Aa64 aa64;

	protected Integer ab80cecp;

	protected Aa62 aa62ByAb80cecepcp;

	protected String ab80ceean;

	protected String ab80ceobs;

	protected Integer ab80ceti;

	protected String ab80ceni;

	protected String ab80ceie;

	protected String ab80cniautnfe0;

	protected String ab80cniautnfe1;

	protected String ab80cniautnfe2;

	protected Date ab80fpcpra;

	protected Date ab80fucpra;

	protected Decimal ab80fmcpra;

	protected Integer ab80fnfcpra;

	protected Date ab80fdtcpra;

	protected Ab02 ab02ByAb80fport;

	protected Ab19 ab19ByAb80foper;

	protected Ab18 ab18ByAb80fpcd;

	protected Ab31 ab31ByAb80fcondpagto;

	protected Ab60 ab60ByAb80ftabpreco;

	protected Ab15 ab15ByAb80fviapgto;

	protected Ab19 ab19ByAb80framo;

	protected Ab80 ab80ByAb80fdespacho;

	protected Ab80 ab80ByAb80fredespacho;

	protected Integer ab80fdespfrete;

	protected Integer ab80fmodfrete;

	protected Integer ab80fdespfretered;

	protected String ab80fabc;

	protected Integer ab80fusersam;

	protected Decimal ab80fdesctxcond;

	protected Integer ab80fdescdias;

	protected Integer ab80fdescdtbase;

	/**
	 * Same split as the customer block: ab80fmsg0 is text, while ab80fmsg1 to ab80fmsg4 are Ab19
	 * references.
	 */
	protected String ab80fmsg0;

	protected Integer ab80fcod0;

	protected Ab19 ab19ByAb80fmsg1;

	protected Integer ab80fcod1;

	protected Ab19 ab19ByAb80fmsg2;

	protected Integer ab80fcod2;

	protected Ab19 ab19ByAb80fmsg3;

	protected Integer ab80fcod3;

	protected Ab19 ab19ByAb80fmsg4;

	protected Integer ab80fcod4;

	protected String ab80fstr0;

	protected String ab80fstr1;

	protected String ab80fstr2;

	protected String ab80fstr3;

	protected String ab80fstr4;

	protected Decimal ab80fvlr0;

	protected Decimal ab80fvlr1;

	protected Decimal ab80fvlr2;

	protected Decimal ab80fvlr3;

	protected Decimal ab80fvlr4;

	protected Integer ab80fchk0;

	protected Integer ab80fchk1;

	protected Integer ab80fchk2;

	protected Integer ab80fchk3;

	protected Integer ab80fchk4;

	protected String ab80fccbanco;

	protected String ab80fccag;

	protected String ab80fccdigag;

	protected String ab80fcccta;

	protected String ab80fccdigcta;

	protected Integer ab80frural;

	protected Integer ab80fempreita;

	protected String ab80fcno;

	protected String ab80tstr0;

	protected String ab80tstr1;

	protected Decimal ab80tvlr0;

	protected Decimal ab80tvlr1;

	protected Ab041 ab041ByAb80tfcf;

	protected String ab80rstr0;

	protected String ab80rstr1;

	protected Decimal ab80rvlr0;

	protected Decimal ab80rvlr1;

	protected Ab80 ab80ByAb80rsup;

	protected Aa30 aa30ByAb80ruser;

	protected Integer ab80rdepir;

	protected Decimal ab80rscctxcom;

	protected Ab041 ab041ByAb80rsccfbc;

	protected Ab041 ab041ByAb80rsccfdoc;

	protected Integer ab80rsccscf;

	protected Integer ab80rsccsgc;

	protected String ab80rsccmsg;

	protected Integer ab80rsccpv;

	protected Integer ab80rscclcto;

	protected Integer ab80rsccdtcred;

	protected Ab80 ab80ByAb80ententrega;

	protected Integer ab80cli;

	protected Integer ab80for;

	protected Integer ab80trans;

	protected Integer ab80rep;

	protected Aa30 aa30ByAb80dn;

	protected Date ab80di;

	/**
	 * Child collections of the detail types Ab801 to Ab806. The constructor always fills them with
	 * EmptySet, never null.
	 */
	protected Set<Ab801> ab801s;

	protected Set<Ab802> ab802s;

	protected Set<Ab803> ab803s;

	protected Set<Ab804> ab804s;

	protected Set<Ab805> ab805s;

	protected Set<Ab806> ab806s;

	/**
	 * Creates the entity with the given id, which may be null, and sets up the state every
	 * instance starts with. The boolean goes straight to EntidadeMultitec, so its meaning is
	 * defined there. After this constructor the six child collections are never null, and the
	 * version always starts at 1, whatever the id.
	 */
	public Ab80Base(Long ab80id, boolean base) {
		super(base);
		this.ab80id = ab80id;
		// Every new object starts at version 1. This holds even when an existing id is passed, so
		// a caller loading a stored row has to overwrite this value with the stored one.
		this.ab80versao = 1;
		// Each child collection starts as an EmptySet rather than null. Code that iterates or
		// sizes ab801s to ab806s can then skip a null check on a fresh instance. Code that needs
		// to add children should replace the set, not assume it accepts additions.
		this.ab801s = new EmptySet<Ab801>();
		this.ab802s = new EmptySet<Ab802>();
		this.ab803s = new EmptySet<Ab803>();
		this.ab804s = new EmptySet<Ab804>();
		this.ab805s = new EmptySet<Ab805>();
		this.ab806s = new EmptySet<Ab806>();
	}

	/**
	 * Returns the id exactly as given to the constructor. It is null when none was supplied.
	 */
	public Long getAb80id() {
		return ab80id;
	}
	
}
