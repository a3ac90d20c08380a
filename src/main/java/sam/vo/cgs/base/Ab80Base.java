/*
 * Maps one database row onto typed fields and back. The columns are listed in propriedades, and
 * that order is shared by ormQueryCreate (row to fields), ormGetValores (fields to row values) and
 * the change numbers the setters pass to informeAlteracao. A record can start as a lazy stub that
 * carries only its id. The first getter or setter call then fetches the full record through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. References to other entities are held
 * as objects but written out as their ids. Six child sets start as EmptySet placeholders and are
 * fetched on first access. Join metadata is built once by reflection, and equality rests on the
 * aa65 id, the aa80 id and ab80codigo.
 */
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
import sam.vo.cas.base.Aa65Base;
import sam.vo.cas.base.Aa80Base;
import sam.vo.cas.base.Aa62Base;
import sam.vo.cas.base.Aa601Base;
import sam.vo.cas.base.Aa64Base;
import sam.dao.kernel.EntidadeMultitecDAO;
import sam.types.PersistSet;
import sam.vo.cas.base.Aa30Base;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Collection;
import sam.kernel.exceptions.ValidacaoCadastroException;

/**
 * Abstract: ormDuplicarLazy and equals cast instances to Ab80, and the relation setters cast their
 * argument to concrete classes, so the code expects to run as an Ab80 object.
 */
public abstract class Ab80Base extends EntidadeMultitec {

	/**
	 * One entry per fixed column, 191 in all, slots 0 to 190. Slot k is read from baseDataIndex +
	 * k in ormQueryCreate and written to os[k] in ormGetValores, and each setter reports change k
	 * + 1. Inserting or reordering an entry shifts all three and toString together. Decimal fields
	 * are declared here as Types.DOUBLE. Columns ab80empresa, ab80ent, ab80cdesctxcondvar,
	 * ab80cbanco and ab80ceregiao have no field of that name; they feed aa65, aa80, ab33, ab45 and
	 * aa64.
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

	/**
	 * Cache for the relationship list. It stays null until ormGetAllRelacionamentos,
	 * ormGetRelacionamentoByName or ormGetRelacionamentosCascade first needs it, and then holds
	 * the unmodifiable list from criaRelacionamentos.
	 */
	private List<Relacionamento> joins;

	/**
	 * Slot 0, column ab80id, also returned by getValorId. A non-null value here is what makes
	 * every setter start reporting changes.
	 */
	protected Long ab80id;

	/**
	 * Slot 1, the version column named by ormGetCampoVersao. The constructor starts it at 1.
	 */
	protected Integer ab80versao;

	/**
	 * Slot 2, filled from column ab80empresa. It is one of the three parts of the equals and
	 * hashCode key.
	 */
	protected Aa65 aa65;

	/**
	 * Slot 3, filled from column ab80ent. It is the second part of the equals and hashCode key.
	 */
	protected Aa80 aa80;

	/**
	 * Slot 4. It is the third part of the equals and hashCode key, compared as a String.
	 */
	protected String ab80codigo;

	protected String ab80codaux;

	protected String ab80codrel;

	protected Date ab80dtirel;

	protected Date ab80dtfrel;

	/**
	 * Slot 9, column ab80tipo. Null when that column is null in the loaded row.
	 */
	protected Ab19 ab19ByAb80tipo;

	/**
	 * Slot 10, column ab80regtrib, the second Ab19 reference; several more follow with different
	 * columns.
	 */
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

	/**
	 * Slot 21, column ab80cport. The f-prefixed fields from slot 108 on repeat this run of
	 * c-prefixed references (cport to credespacho) with their own columns.
	 */
	protected Ab02 ab02ByAb80cport;

	protected Ab19 ab19ByAb80coper;

	protected Ab18 ab18ByAb80cpcd;

	protected Ab31 ab31ByAb80ccondpagto;

	protected Ab60 ab60ByAb80ctabpreco;

	protected Ab15 ab15ByAb80cviapgto;

	protected Ab19 ab19ByAb80cramo;

	/**
	 * Self references: this and several other Ab80 fields point at other rows of the same table
	 * through columns such as ab80cdespacho.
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

	/**
	 * Slot 39, filled from column ab80cdesctxcondvar rather than a column named after the field.
	 */
	protected Ab33 ab33;

	/**
	 * Slot 40, filled from column ab80cbanco.
	 */
	protected Ab45 ab45;

	/**
	 * Slot 41. Unlike slots 43, 45, 47 and 49, which hold Ab19 references, slot 0 of this message
	 * group is plain text in a VARCHAR column.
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

	/**
	 * Slots 66 to 70 hold five Ab80 references from columns ab80crep0 to ab80crep4. Each pairs by
	 * index with the Decimal ab80ctxcom0 to ab80ctxcom4 in slots 71 to 75.
	 */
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
	 * Slot 80, column ab80cccep. The cc group (slots 80 to 90) and the ce group (slots 91 to 104)
	 * each hold two Aa62 references and one Aa601 reference.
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

	/**
	 * Slot 97, filled from column ab80ceregiao.
	 */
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

	/**
	 * Slot 167, column ab80tfcf. Two more Ab041 references follow at slots 176 and 177.
	 */
	protected Ab041 ab041ByAb80tfcf;

	protected String ab80rstr0;

	protected String ab80rstr1;

	protected Decimal ab80rvlr0;

	protected Decimal ab80rvlr1;

	protected Ab80 ab80ByAb80rsup;

	/**
	 * Slot 173, column ab80ruser. Aa30 is also used at slot 189 for column ab80dn.
	 */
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

	/**
	 * Slot 189, column ab80dn. Like aa65 and aa80, ormQueryCreate always builds this reference,
	 * with no null test.
	 */
	protected Aa30 aa30ByAb80dn;

	protected Date ab80di;

	/**
	 * The six child sets have no column of their own. Each starts as an EmptySet placeholder, and
	 * the EmptySet test in the getters, adders and ormGetRegistrosCascade means "never loaded or
	 * added to".
	 */
	protected Set<Ab801> ab801s;

	protected Set<Ab802> ab802s;

	protected Set<Ab803> ab803s;

	protected Set<Ab804> ab804s;

	protected Set<Ab805> ab805s;

	protected Set<Ab806> ab806s;

	/**
	 * base is passed straight to the EntidadeMultitec constructor. The id may be null for a record
	 * not yet saved, in which case no setter reports changes.
	 */
	public Ab80Base(Long ab80id, boolean base) {
		super(base);
		this.ab80id = ab80id;
		// New records start at version 1. A row load or lazy copy overwrites this with the stored
		// value.
		this.ab80versao = 1;
		// Placeholders rather than empty real sets let the getters and adders tell "not fetched
		// yet" apart from "fetched and empty".
		this.ab801s = new EmptySet<Ab801>();
		this.ab802s = new EmptySet<Ab802>();
		this.ab803s = new EmptySet<Ab803>();
		this.ab804s = new EmptySet<Ab804>();
		this.ab805s = new EmptySet<Ab805>();
		this.ab806s = new EmptySet<Ab806>();
	}

	/**
	 * Unlike the other getters, this one never calls loadLazy. A stub already carries its id, and
	 * loadLazy needs the id before anything else is loaded.
	 */
	public Long getAb80id() {
		return ab80id;
	}

	
	/**
	 * Assigns directly. It neither loads a lazy stub nor reports a change, and does the same as
	 * ormSetValorId.
	 */
	public void setAb80id(Long ab80id) {
		this.ab80id = ab80id;
	}

	/**
	 * Triggers the one-time load when this object is still a lazy stub, so a stub built from just
	 * an id returns the stored version.
	 */
	public Integer getAb80versao() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80versao;
	}

	/**
	 * Loading before assigning matters. loadLazy overwrites every field from the database, so a
	 * value set on a still-lazy stub would otherwise be lost at the next getter call. It reports
	 * change 2 (slot 1 plus one) only when an id exists and isEquals finds the values different.
	 * ormSetValorVersao also comes through here.
	 */
	public void setAb80versao(Integer ab80versao) {
		if (isLazy()) {
			loadLazy();
		}
		// With a null id the record is new, so the value is just stored and no change is reported.
		// Setting an equal value is not reported either.
		if (getValorId() != null && !isEquals(this.ab80versao, ab80versao)) {
			informeAlteracao(2);
		}
		this.ab80versao = ab80versao;
	}

	/**
	 * Never null after a row load, because ormQueryCreate builds it unconditionally. It can be
	 * null on a new record or after setAa65(null).
	 */
	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return aa65;
	}

	/**
	 * Accepts Aa65Base but stores an Aa65. An argument of another Aa65Base subclass fails the cast
	 * with ClassCastException, while null is accepted. Reports change 3, for slot 2 and column
	 * ab80empresa.
	 */
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa65, aa65)) {
			informeAlteracao(3);
		}
		this.aa65 = (Aa65) aa65;
	}

	/**
	 * Never null after a row load, for the same reason as getAa65.
	 */
	public Aa80 getAa80() {
		if (isLazy()) {
			loadLazy();
		}
		return aa80;
	}

	/**
	 * Same cast rule as setAa65, for Aa80. Reports change 4, for slot 3 and column ab80ent.
	 * Changing it also changes what equals and hashCode see.
	 */
	public void setAa80(Aa80Base aa80) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa80, aa80)) {
			informeAlteracao(4);
		}
		this.aa80 = (Aa80) aa80;
	}

	/**
	 * Third key part used by equals and hashCode.
	 */
	public String getAb80codigo() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80codigo;
	}

	/**
	 * Reports change 5, slot 4. A record already placed in a hash-based collection will hash
	 * differently after this call, because hashCode uses this value.
	 */
	public void setAb80codigo(String ab80codigo) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80codigo, ab80codigo)) {
			informeAlteracao(5);
		}
		this.ab80codigo = ab80codigo;
	}

	/**
	 * Slot 5 value, loaded on first access if this is a stub.
	 */
	public String getAb80codaux() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80codaux;
	}

	/**
	 * Reports change 6, for slot 5 and column ab80codaux.
	 */
	public void setAb80codaux(String ab80codaux) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80codaux, ab80codaux)) {
			informeAlteracao(6);
		}
		this.ab80codaux = ab80codaux;
	}

	/**
	 * Slot 6 value.
	 */
	public String getAb80codrel() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80codrel;
	}

	/**
	 * Reports change 7, for slot 6 and column ab80codrel.
	 */
	public void setAb80codrel(String ab80codrel) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80codrel, ab80codrel)) {
			informeAlteracao(7);
		}
		this.ab80codrel = ab80codrel;
	}

	/**
	 * Slot 7 value as java.util.Date. ormGetValores turns it into java.sql.Date with the same
	 * millisecond value.
	 */
	public Date getAb80dtirel() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80dtirel;
	}

	/**
	 * Reports change 8, slot 7. isEquals decides whether two Date values count as different.
	 */
	public void setAb80dtirel(Date ab80dtirel) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80dtirel, ab80dtirel)) {
			informeAlteracao(8);
		}
		this.ab80dtirel = ab80dtirel;
	}

	/**
	 * Slot 8 date, converted the same way as ab80dtirel on the way out.
	 */
	public Date getAb80dtfrel() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80dtfrel;
	}

	/**
	 * Reports change 9, for slot 8 and column ab80dtfrel.
	 */
	public void setAb80dtfrel(Date ab80dtfrel) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80dtfrel, ab80dtfrel)) {
			informeAlteracao(9);
		}
		this.ab80dtfrel = ab80dtfrel;
	}

	/**
	 * Null when column ab80tipo was null at load; otherwise ormQueryCreate built it from the
	 * stored id.
	 */
	public Ab19 getAb19ByAb80tipo() {
		if (isLazy()) {
			loadLazy();
		}
		return ab19ByAb80tipo;
	}

	/**
	 * Casts to Ab19, so only an Ab19 or null is accepted. Reports change 10, slot 9, and
	 * ormGetValores writes only the id to ab80tipo.
	 */
	public void setAb19ByAb80tipo(Ab19Base ab19ByAb80tipo) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab19ByAb80tipo, ab19ByAb80tipo)) {
			informeAlteracao(10);
		}
		this.ab19ByAb80tipo = (Ab19) ab19ByAb80tipo;
	}

	/**
	 * Slot 10 reference, null when column ab80regtrib was null.
	 */
	public Ab19 getAb19ByAb80regtrib() {
		if (isLazy()) {
			loadLazy();
		}
		return ab19ByAb80regtrib;
	}

	/**
	 * Reports change 11, slot 10, with the same Ab19 cast rule as setAb19ByAb80tipo.
	 */
	public void setAb19ByAb80regtrib(Ab19Base ab19ByAb80regtrib) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab19ByAb80regtrib, ab19ByAb80regtrib)) {
			informeAlteracao(11);
		}
		this.ab19ByAb80regtrib = (Ab19) ab19ByAb80regtrib;
	}

	/**
	 * Slot 11 Integer value.
	 */
	public Integer getAb80opcartaosat() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80opcartaosat;
	}

	/**
	 * Reports change 12, for slot 11 and column ab80opcartaosat.
	 */
	public void setAb80opcartaosat(Integer ab80opcartaosat) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80opcartaosat, ab80opcartaosat)) {
			informeAlteracao(12);
		}
		this.ab80opcartaosat = ab80opcartaosat;
	}

	/**
	 * Slot 12 value, kept as a String to match its VARCHAR column.
	 */
	public String getAb80opcartaonfce() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80opcartaonfce;
	}

	/**
	 * Reports change 13, for slot 12 and column ab80opcartaonfce.
	 */
	public void setAb80opcartaonfce(String ab80opcartaonfce) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80opcartaonfce, ab80opcartaonfce)) {
			informeAlteracao(13);
		}
		this.ab80opcartaonfce = ab80opcartaonfce;
	}

	/**
	 * Slot 13 Integer value.
	 */
	public Integer getAb80nfexml() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80nfexml;
	}

	/**
	 * Reports change 14, for slot 13 and column ab80nfexml.
	 */
	public void setAb80nfexml(Integer ab80nfexml) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80nfexml, ab80nfexml)) {
			informeAlteracao(14);
		}
		this.ab80nfexml = ab80nfexml;
	}

	/**
	 * Slot 14 Integer value.
	 */
	public Integer getAb80nfedanfe() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80nfedanfe;
	}

	/**
	 * Reports change 15, for slot 14 and column ab80nfedanfe.
	 */
	public void setAb80nfedanfe(Integer ab80nfedanfe) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80nfedanfe, ab80nfedanfe)) {
			informeAlteracao(15);
		}
		this.ab80nfedanfe = ab80nfedanfe;
	}

	/**
	 * Slot 15 Integer value.
	 */
	public Integer getAb80b2b() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80b2b;
	}

	/**
	 * Reports change 16, for slot 15 and column ab80b2b.
	 */
	public void setAb80b2b(Integer ab80b2b) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80b2b, ab80b2b)) {
			informeAlteracao(16);
		}
		this.ab80b2b = ab80b2b;
	}

	/**
	 * Slot 16 date, sent out as java.sql.Date.
	 */
	public Date getAb80cpvda() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cpvda;
	}

	/**
	 * Reports change 17, for slot 16 and column ab80cpvda.
	 */
	public void setAb80cpvda(Date ab80cpvda) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cpvda, ab80cpvda)) {
			informeAlteracao(17);
		}
		this.ab80cpvda = ab80cpvda;
	}

	/**
	 * Slot 17 date, sent out as java.sql.Date.
	 */
	public Date getAb80cuvda() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cuvda;
	}

	/**
	 * Reports change 18, for slot 17 and column ab80cuvda.
	 */
	public void setAb80cuvda(Date ab80cuvda) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cuvda, ab80cuvda)) {
			informeAlteracao(18);
		}
		this.ab80cuvda = ab80cuvda;
	}

	/**
	 * Slot 18. Held as Decimal and read with getDecimal, although propriedades lists column
	 * ab80cmvda as Types.DOUBLE.
	 */
	public Decimal getAb80cmvda() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cmvda;
	}

	/**
	 * Reports change 19, slot 18. The Decimal is handed to ormGetValores unchanged.
	 */
	public void setAb80cmvda(Decimal ab80cmvda) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cmvda, ab80cmvda)) {
			informeAlteracao(19);
		}
		this.ab80cmvda = ab80cmvda;
	}

	/**
	 * Slot 19 Integer value.
	 */
	public Integer getAb80cnfvda() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cnfvda;
	}

	/**
	 * Reports change 20, for slot 19 and column ab80cnfvda.
	 */
	public void setAb80cnfvda(Integer ab80cnfvda) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cnfvda, ab80cnfvda)) {
			informeAlteracao(20);
		}
		this.ab80cnfvda = ab80cnfvda;
	}

	/**
	 * Slot 20 date, sent out as java.sql.Date.
	 */
	public Date getAb80cdtvda() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cdtvda;
	}

	/**
	 * Reports change 21, for slot 20 and column ab80cdtvda.
	 */
	public void setAb80cdtvda(Date ab80cdtvda) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cdtvda, ab80cdtvda)) {
			informeAlteracao(21);
		}
		this.ab80cdtvda = ab80cdtvda;
	}

	/**
	 * Slot 21 reference from column ab80cport, null when that column was null.
	 */
	public Ab02 getAb02ByAb80cport() {
		if (isLazy()) {
			loadLazy();
		}
		return ab02ByAb80cport;
	}

	/**
	 * Casts to Ab02. Reports change 22, slot 21, and only the id reaches column ab80cport.
	 */
	public void setAb02ByAb80cport(Ab02Base ab02ByAb80cport) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab02ByAb80cport, ab02ByAb80cport)) {
			informeAlteracao(22);
		}
		this.ab02ByAb80cport = (Ab02) ab02ByAb80cport;
	}

	/**
	 * Slot 22 reference from column ab80coper.
	 */
	public Ab19 getAb19ByAb80coper() {
		if (isLazy()) {
			loadLazy();
		}
		return ab19ByAb80coper;
	}

	/**
	 * Reports change 23, slot 22, with an Ab19 cast.
	 */
	public void setAb19ByAb80coper(Ab19Base ab19ByAb80coper) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab19ByAb80coper, ab19ByAb80coper)) {
			informeAlteracao(23);
		}
		this.ab19ByAb80coper = (Ab19) ab19ByAb80coper;
	}

	/**
	 * Slot 23 reference from column ab80cpcd.
	 */
	public Ab18 getAb18ByAb80cpcd() {
		if (isLazy()) {
			loadLazy();
		}
		return ab18ByAb80cpcd;
	}

	/**
	 * Reports change 24, slot 23, with an Ab18 cast.
	 */
	public void setAb18ByAb80cpcd(Ab18Base ab18ByAb80cpcd) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab18ByAb80cpcd, ab18ByAb80cpcd)) {
			informeAlteracao(24);
		}
		this.ab18ByAb80cpcd = (Ab18) ab18ByAb80cpcd;
	}

	/**
	 * Slot 24 reference from column ab80ccondpagto.
	 */
	public Ab31 getAb31ByAb80ccondpagto() {
		if (isLazy()) {
			loadLazy();
		}
		return ab31ByAb80ccondpagto;
	}

	/**
	 * Reports change 25, slot 24, with an Ab31 cast.
	 */
	public void setAb31ByAb80ccondpagto(Ab31Base ab31ByAb80ccondpagto) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab31ByAb80ccondpagto, ab31ByAb80ccondpagto)) {
			informeAlteracao(25);
		}
		this.ab31ByAb80ccondpagto = (Ab31) ab31ByAb80ccondpagto;
	}

	/**
	 * Slot 25 reference from column ab80ctabpreco.
	 */
	public Ab60 getAb60ByAb80ctabpreco() {
		if (isLazy()) {
			loadLazy();
		}
		return ab60ByAb80ctabpreco;
	}

	/**
	 * Reports change 26, slot 25, with an Ab60 cast.
	 */
	public void setAb60ByAb80ctabpreco(Ab60Base ab60ByAb80ctabpreco) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab60ByAb80ctabpreco, ab60ByAb80ctabpreco)) {
			informeAlteracao(26);
		}
		this.ab60ByAb80ctabpreco = (Ab60) ab60ByAb80ctabpreco;
	}

	/**
	 * Slot 26 reference from column ab80cviapgto.
	 */
	public Ab15 getAb15ByAb80cviapgto() {
		if (isLazy()) {
			loadLazy();
		}
		return ab15ByAb80cviapgto;
	}

	/**
	 * Reports change 27, slot 26, with an Ab15 cast.
	 */
	public void setAb15ByAb80cviapgto(Ab15Base ab15ByAb80cviapgto) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab15ByAb80cviapgto, ab15ByAb80cviapgto)) {
			informeAlteracao(27);
		}
		this.ab15ByAb80cviapgto = (Ab15) ab15ByAb80cviapgto;
	}

	/**
	 * Slot 27 reference from column ab80cramo.
	 */
	public Ab19 getAb19ByAb80cramo() {
		if (isLazy()) {
			loadLazy();
		}
		return ab19ByAb80cramo;
	}

	/**
	 * Reports change 28, slot 27, with an Ab19 cast.
	 */
	public void setAb19ByAb80cramo(Ab19Base ab19ByAb80cramo) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab19ByAb80cramo, ab19ByAb80cramo)) {
			informeAlteracao(28);
		}
		this.ab19ByAb80cramo = (Ab19) ab19ByAb80cramo;
	}

	/**
	 * Slot 28, another Ab80 row taken from column ab80cdespacho. It can be any row of the same
	 * table, including this one's id.
	 */
	public Ab80 getAb80ByAb80cdespacho() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80ByAb80cdespacho;
	}

	/**
	 * Reports change 29, slot 28. The argument must be an Ab80 or null, because of the cast.
	 */
	public void setAb80ByAb80cdespacho(Ab80Base ab80ByAb80cdespacho) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80ByAb80cdespacho, ab80ByAb80cdespacho)) {
			informeAlteracao(29);
		}
		this.ab80ByAb80cdespacho = (Ab80) ab80ByAb80cdespacho;
	}

	/**
	 * Slot 29 self reference from column ab80credespacho.
	 */
	public Ab80 getAb80ByAb80credespacho() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80ByAb80credespacho;
	}

	/**
	 * Reports change 30, slot 29, with an Ab80 cast.
	 */
	public void setAb80ByAb80credespacho(Ab80Base ab80ByAb80credespacho) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80ByAb80credespacho, ab80ByAb80credespacho)) {
			informeAlteracao(30);
		}
		this.ab80ByAb80credespacho = (Ab80) ab80ByAb80credespacho;
	}

	/**
	 * Slot 30 Integer value.
	 */
	public Integer getAb80cdespfrete() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cdespfrete;
	}

	/**
	 * Reports change 31, for slot 30 and column ab80cdespfrete.
	 */
	public void setAb80cdespfrete(Integer ab80cdespfrete) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cdespfrete, ab80cdespfrete)) {
			informeAlteracao(31);
		}
		this.ab80cdespfrete = ab80cdespfrete;
	}

	/**
	 * Slot 31 Integer value.
	 */
	public Integer getAb80cmodfrete() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cmodfrete;
	}

	/**
	 * Reports change 32, for slot 31 and column ab80cmodfrete.
	 */
	public void setAb80cmodfrete(Integer ab80cmodfrete) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cmodfrete, ab80cmodfrete)) {
			informeAlteracao(32);
		}
		this.ab80cmodfrete = ab80cmodfrete;
	}

	/**
	 * Slot 32 Integer value.
	 */
	public Integer getAb80cdespfretered() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cdespfretered;
	}

	/**
	 * Reports change 33, for slot 32 and column ab80cdespfretered.
	 */
	public void setAb80cdespfretered(Integer ab80cdespfretered) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cdespfretered, ab80cdespfretered)) {
			informeAlteracao(33);
		}
		this.ab80cdespfretered = ab80cdespfretered;
	}

	/**
	 * Slot 33 String value.
	 */
	public String getAb80cabc() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cabc;
	}

	/**
	 * Reports change 34, for slot 33 and column ab80cabc.
	 */
	public void setAb80cabc(String ab80cabc) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cabc, ab80cabc)) {
			informeAlteracao(34);
		}
		this.ab80cabc = ab80cabc;
	}

	/**
	 * Slot 34 Integer value.
	 */
	public Integer getAb80ctitvenc() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80ctitvenc;
	}

	/**
	 * Reports change 35, for slot 34 and column ab80ctitvenc.
	 */
	public void setAb80ctitvenc(Integer ab80ctitvenc) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80ctitvenc, ab80ctitvenc)) {
			informeAlteracao(35);
		}
		this.ab80ctitvenc = ab80ctitvenc;
	}

	/**
	 * Slot 35 Decimal, declared as Types.DOUBLE in propriedades.
	 */
	public Decimal getAb80cdesctxcond() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cdesctxcond;
	}

	/**
	 * Reports change 36, for slot 35 and column ab80cdesctxcond.
	 */
	public void setAb80cdesctxcond(Decimal ab80cdesctxcond) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cdesctxcond, ab80cdesctxcond)) {
			informeAlteracao(36);
		}
		this.ab80cdesctxcond = ab80cdesctxcond;
	}

	/**
	 * Slot 36 Integer value.
	 */
	public Integer getAb80cdescdias() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cdescdias;
	}

	/**
	 * Reports change 37, for slot 36 and column ab80cdescdias.
	 */
	public void setAb80cdescdias(Integer ab80cdescdias) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cdescdias, ab80cdescdias)) {
			informeAlteracao(37);
		}
		this.ab80cdescdias = ab80cdescdias;
	}

	/**
	 * Slot 37 Integer value.
	 */
	public Integer getAb80cdescdtbase() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cdescdtbase;
	}

	/**
	 * Reports change 38, for slot 37 and column ab80cdescdtbase.
	 */
	public void setAb80cdescdtbase(Integer ab80cdescdtbase) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cdescdtbase, ab80cdescdtbase)) {
			informeAlteracao(38);
		}
		this.ab80cdescdtbase = ab80cdescdtbase;
	}

	/**
	 * Slot 38 Decimal value.
	 */
	public Decimal getAb80cdesctxincond() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80cdesctxincond;
	}

	/**
	 * Reports change 39, for slot 38 and column ab80cdesctxincond.
	 */
	public void setAb80cdesctxincond(Decimal ab80cdesctxincond) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80cdesctxincond, ab80cdesctxincond)) {
			informeAlteracao(39);
		}
		this.ab80cdesctxincond = ab80cdesctxincond;
	}

	/**
	 * Slot 39 reference, loaded from column ab80cdesctxcondvar.
	 */
	public Ab33 getAb33() {
		if (isLazy()) {
			loadLazy();
		}
		return ab33;
	}

	/**
	 * Casts to Ab33. Reports change 40, slot 39, and its id goes to column ab80cdesctxcondvar.
	 */
	public void setAb33(Ab33Base ab33) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab33, ab33)) {
			informeAlteracao(40);
		}
		this.ab33 = (Ab33) ab33;
	}

	/**
	 * Slot 40 reference, loaded from column ab80cbanco.
	 */
	public Ab45 getAb45() {
		if (isLazy()) {
			loadLazy();
		}
		return ab45;
	}

	/**
	 * Casts to Ab45. Reports change 41, slot 40, and its id goes to column ab80cbanco.
	 */
	public void setAb45(Ab45Base ab45) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab45, ab45)) {
			informeAlteracao(41);
		}
		this.ab45 = (Ab45) ab45;
	}

    /**
     * Slot 41 text. The other four message slots of this group are Ab19 references.
     */
    public String getAb80cmsg0() {
        if (isLazy())
            loadLazy();
        return ab80cmsg0;
    }

    /**
     * Reports change 42, for slot 41 and column ab80cmsg0.
     */
    public void setAb80cmsg0(final String ab80cmsg0) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cmsg0, ab80cmsg0))
            informeAlteracao(42);
        this.ab80cmsg0 = ab80cmsg0;
    }

    /**
     * Slot 42 Integer value.
     */
    public Integer getAb80ccod0() {
        if (isLazy())
            loadLazy();
        return ab80ccod0;
    }

    /**
     * Reports change 43, for slot 42 and column ab80ccod0.
     */
    public void setAb80ccod0(final Integer ab80ccod0) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ccod0, ab80ccod0))
            informeAlteracao(43);
        this.ab80ccod0 = ab80ccod0;
    }

    /**
     * Slot 43 reference, from a BIGINT column unlike ab80cmsg0.
     */
    public Ab19 getAb19ByAb80cmsg1() {
        if (isLazy())
            loadLazy();
        return ab19ByAb80cmsg1;
    }

    /**
     * Reports change 44, slot 43, with an Ab19 cast.
     */
    public void setAb19ByAb80cmsg1(final Ab19Base ab19ByAb80cmsg1) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab19ByAb80cmsg1, ab19ByAb80cmsg1))
            informeAlteracao(44);
        this.ab19ByAb80cmsg1 = (Ab19)ab19ByAb80cmsg1;
    }

    /**
     * Slot 44 Integer value.
     */
    public Integer getAb80ccod1() {
        if (isLazy())
            loadLazy();
        return ab80ccod1;
    }

    /**
     * Reports change 45, for slot 44 and column ab80ccod1.
     */
    public void setAb80ccod1(final Integer ab80ccod1) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ccod1, ab80ccod1))
            informeAlteracao(45);
        this.ab80ccod1 = ab80ccod1;
    }

    /**
     * Slot 45 reference from column ab80cmsg2.
     */
    public Ab19 getAb19ByAb80cmsg2() {
        if (isLazy())
            loadLazy();
        return ab19ByAb80cmsg2;
    }

    /**
     * Reports change 46, slot 45, with an Ab19 cast.
     */
    public void setAb19ByAb80cmsg2(final Ab19Base ab19ByAb80cmsg2) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab19ByAb80cmsg2, ab19ByAb80cmsg2))
            informeAlteracao(46);
        this.ab19ByAb80cmsg2 = (Ab19)ab19ByAb80cmsg2;
    }

    /**
     * Slot 46 Integer value.
     */
    public Integer getAb80ccod2() {
        if (isLazy())
            loadLazy();
        return ab80ccod2;
    }

    /**
     * Reports change 47, for slot 46 and column ab80ccod2.
     */
    public void setAb80ccod2(final Integer ab80ccod2) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ccod2, ab80ccod2))
            informeAlteracao(47);
        this.ab80ccod2 = ab80ccod2;
    }

    /**
     * Slot 47 reference from column ab80cmsg3.
     */
    public Ab19 getAb19ByAb80cmsg3() {
        if (isLazy())
            loadLazy();
        return ab19ByAb80cmsg3;
    }

    /**
     * Reports change 48, slot 47, with an Ab19 cast.
     */
    public void setAb19ByAb80cmsg3(final Ab19Base ab19ByAb80cmsg3) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab19ByAb80cmsg3, ab19ByAb80cmsg3))
            informeAlteracao(48);
        this.ab19ByAb80cmsg3 = (Ab19)ab19ByAb80cmsg3;
    }

    /**
     * Slot 48 Integer value.
     */
    public Integer getAb80ccod3() {
        if (isLazy())
            loadLazy();
        return ab80ccod3;
    }

    /**
     * Reports change 49, for slot 48 and column ab80ccod3.
     */
    public void setAb80ccod3(final Integer ab80ccod3) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ccod3, ab80ccod3))
            informeAlteracao(49);
        this.ab80ccod3 = ab80ccod3;
    }

    /**
     * Slot 49 reference from column ab80cmsg4.
     */
    public Ab19 getAb19ByAb80cmsg4() {
        if (isLazy())
            loadLazy();
        return ab19ByAb80cmsg4;
    }

    /**
     * Reports change 50, slot 49, with an Ab19 cast.
     */
    public void setAb19ByAb80cmsg4(final Ab19Base ab19ByAb80cmsg4) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab19ByAb80cmsg4, ab19ByAb80cmsg4))
            informeAlteracao(50);
        this.ab19ByAb80cmsg4 = (Ab19)ab19ByAb80cmsg4;
    }

    /**
     * Slot 50 Integer value.
     */
    public Integer getAb80ccod4() {
        if (isLazy())
            loadLazy();
        return ab80ccod4;
    }

    /**
     * Reports change 51, for slot 50 and column ab80ccod4.
     */
    public void setAb80ccod4(final Integer ab80ccod4) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ccod4, ab80ccod4))
            informeAlteracao(51);
        this.ab80ccod4 = ab80ccod4;
    }

    /**
     * First of five text slots, 51 to 55.
     */
    public String getAb80cstr0() {
        if (isLazy())
            loadLazy();
        return ab80cstr0;
    }

    /**
     * Reports change 52, for slot 51 and column ab80cstr0.
     */
    public void setAb80cstr0(final String ab80cstr0) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cstr0, ab80cstr0))
            informeAlteracao(52);
        this.ab80cstr0 = ab80cstr0;
    }

    /**
     * Slot 52 text.
     */
    public String getAb80cstr1() {
        if (isLazy())
            loadLazy();
        return ab80cstr1;
    }

    /**
     * Reports change 53, for slot 52 and column ab80cstr1.
     */
    public void setAb80cstr1(final String ab80cstr1) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cstr1, ab80cstr1))
            informeAlteracao(53);
        this.ab80cstr1 = ab80cstr1;
    }

    /**
     * Slot 53 text.
     */
    public String getAb80cstr2() {
        if (isLazy())
            loadLazy();
        return ab80cstr2;
    }

    /**
     * Reports change 54, for slot 53 and column ab80cstr2.
     */
    public void setAb80cstr2(final String ab80cstr2) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cstr2, ab80cstr2))
            informeAlteracao(54);
        this.ab80cstr2 = ab80cstr2;
    }

    /**
     * Slot 54 text.
     */
    public String getAb80cstr3() {
        if (isLazy())
            loadLazy();
        return ab80cstr3;
    }

    /**
     * Reports change 55, for slot 54 and column ab80cstr3.
     */
    public void setAb80cstr3(final String ab80cstr3) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cstr3, ab80cstr3))
            informeAlteracao(55);
        this.ab80cstr3 = ab80cstr3;
    }

    /**
     * Slot 55 text, last of the five.
     */
    public String getAb80cstr4() {
        if (isLazy())
            loadLazy();
        return ab80cstr4;
    }

    /**
     * Reports change 56, for slot 55 and column ab80cstr4.
     */
    public void setAb80cstr4(final String ab80cstr4) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cstr4, ab80cstr4))
            informeAlteracao(56);
        this.ab80cstr4 = ab80cstr4;
    }

    /**
     * First of five Decimal slots, 56 to 60, each declared Types.DOUBLE.
     */
    public Decimal getAb80cvlr0() {
        if (isLazy())
            loadLazy();
        return ab80cvlr0;
    }

    /**
     * Reports change 57, for slot 56 and column ab80cvlr0.
     */
    public void setAb80cvlr0(final Decimal ab80cvlr0) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cvlr0, ab80cvlr0))
            informeAlteracao(57);
        this.ab80cvlr0 = ab80cvlr0;
    }

    /**
     * Slot 57 Decimal.
     */
    public Decimal getAb80cvlr1() {
        if (isLazy())
            loadLazy();
        return ab80cvlr1;
    }

    /**
     * Reports change 58, for slot 57 and column ab80cvlr1.
     */
    public void setAb80cvlr1(final Decimal ab80cvlr1) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cvlr1, ab80cvlr1))
            informeAlteracao(58);
        this.ab80cvlr1 = ab80cvlr1;
    }

    /**
     * Slot 58 Decimal.
     */
    public Decimal getAb80cvlr2() {
        if (isLazy())
            loadLazy();
        return ab80cvlr2;
    }

    /**
     * Reports change 59, for slot 58 and column ab80cvlr2.
     */
    public void setAb80cvlr2(final Decimal ab80cvlr2) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cvlr2, ab80cvlr2))
            informeAlteracao(59);
        this.ab80cvlr2 = ab80cvlr2;
    }

    /**
     * Slot 59 Decimal.
     */
    public Decimal getAb80cvlr3() {
        if (isLazy())
            loadLazy();
        return ab80cvlr3;
    }

    /**
     * Reports change 60, for slot 59 and column ab80cvlr3.
     */
    public void setAb80cvlr3(final Decimal ab80cvlr3) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cvlr3, ab80cvlr3))
            informeAlteracao(60);
        this.ab80cvlr3 = ab80cvlr3;
    }

    /**
     * Slot 60 Decimal, last of the five.
     */
    public Decimal getAb80cvlr4() {
        if (isLazy())
            loadLazy();
        return ab80cvlr4;
    }

    /**
     * Reports change 61, for slot 60 and column ab80cvlr4.
     */
    public void setAb80cvlr4(final Decimal ab80cvlr4) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cvlr4, ab80cvlr4))
            informeAlteracao(61);
        this.ab80cvlr4 = ab80cvlr4;
    }

    /**
     * First of five Integer slots, 61 to 65.
     */
    public Integer getAb80cchk0() {
        if (isLazy())
            loadLazy();
        return ab80cchk0;
    }

    /**
     * Reports change 62, for slot 61 and column ab80cchk0.
     */
    public void setAb80cchk0(final Integer ab80cchk0) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cchk0, ab80cchk0))
            informeAlteracao(62);
        this.ab80cchk0 = ab80cchk0;
    }

    /**
     * Slot 62 Integer.
     */
    public Integer getAb80cchk1() {
        if (isLazy())
            loadLazy();
        return ab80cchk1;
    }

    /**
     * Reports change 63, for slot 62 and column ab80cchk1.
     */
    public void setAb80cchk1(final Integer ab80cchk1) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cchk1, ab80cchk1))
            informeAlteracao(63);
        this.ab80cchk1 = ab80cchk1;
    }

    /**
     * Slot 63 Integer.
     */
    public Integer getAb80cchk2() {
        if (isLazy())
            loadLazy();
        return ab80cchk2;
    }

    /**
     * Reports change 64, for slot 63 and column ab80cchk2.
     */
    public void setAb80cchk2(final Integer ab80cchk2) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cchk2, ab80cchk2))
            informeAlteracao(64);
        this.ab80cchk2 = ab80cchk2;
    }

    /**
     * Slot 64 Integer.
     */
    public Integer getAb80cchk3() {
        if (isLazy())
            loadLazy();
        return ab80cchk3;
    }

    /**
     * Reports change 65, for slot 64 and column ab80cchk3.
     */
    public void setAb80cchk3(final Integer ab80cchk3) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cchk3, ab80cchk3))
            informeAlteracao(65);
        this.ab80cchk3 = ab80cchk3;
    }

    /**
     * Slot 65 Integer.
     */
    public Integer getAb80cchk4() {
        if (isLazy())
            loadLazy();
        return ab80cchk4;
    }

    /**
     * Reports change 66, for slot 65 and column ab80cchk4.
     */
    public void setAb80cchk4(final Integer ab80cchk4) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80cchk4, ab80cchk4))
            informeAlteracao(66);
        this.ab80cchk4 = ab80cchk4;
    }

    /**
     * Slot 66 self reference from column ab80crep0. It is paired by index with ab80ctxcom0.
     */
    public Ab80 getAb80ByAb80crep0() {
        if (isLazy())
            loadLazy();
        return ab80ByAb80crep0;
    }

    /**
     * Reports change 67, slot 66, with an Ab80 cast.
     */
    public void setAb80ByAb80crep0(final Ab80Base ab80ByAb80crep0) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ByAb80crep0, ab80ByAb80crep0))
            informeAlteracao(67);
        this.ab80ByAb80crep0 = (Ab80)ab80ByAb80crep0;
    }

    /**
     * Slot 67 self reference from column ab80crep1.
     */
    public Ab80 getAb80ByAb80crep1() {
        if (isLazy())
            loadLazy();
        return ab80ByAb80crep1;
    }

    /**
     * Reports change 68, slot 67, with an Ab80 cast.
     */
    public void setAb80ByAb80crep1(final Ab80Base ab80ByAb80crep1) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ByAb80crep1, ab80ByAb80crep1))
            informeAlteracao(68);
        this.ab80ByAb80crep1 = (Ab80)ab80ByAb80crep1;
    }

    /**
     * Slot 68 self reference from column ab80crep2.
     */
    public Ab80 getAb80ByAb80crep2() {
        if (isLazy())
            loadLazy();
        return ab80ByAb80crep2;
    }

    /**
     * Reports change 69, slot 68, with an Ab80 cast.
     */
    public void setAb80ByAb80crep2(final Ab80Base ab80ByAb80crep2) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ByAb80crep2, ab80ByAb80crep2))
            informeAlteracao(69);
        this.ab80ByAb80crep2 = (Ab80)ab80ByAb80crep2;
    }

    /**
     * Slot 69 self reference from column ab80crep3.
     */
    public Ab80 getAb80ByAb80crep3() {
        if (isLazy())
            loadLazy();
        return ab80ByAb80crep3;
    }

    /**
     * Reports change 70, slot 69, with an Ab80 cast.
     */
    public void setAb80ByAb80crep3(final Ab80Base ab80ByAb80crep3) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ByAb80crep3, ab80ByAb80crep3))
            informeAlteracao(70);
        this.ab80ByAb80crep3 = (Ab80)ab80ByAb80crep3;
    }

    /**
     * Slot 70 self reference from column ab80crep4.
     */
    public Ab80 getAb80ByAb80crep4() {
        if (isLazy())
            loadLazy();
        return ab80ByAb80crep4;
    }

    /**
     * Reports change 71, slot 70, with an Ab80 cast.
     */
    public void setAb80ByAb80crep4(final Ab80Base ab80ByAb80crep4) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ByAb80crep4, ab80ByAb80crep4))
            informeAlteracao(71);
        this.ab80ByAb80crep4 = (Ab80)ab80ByAb80crep4;
    }

    /**
     * Slot 71 Decimal, paired by index with ab80ByAb80crep0.
     */
    public Decimal getAb80ctxcom0() {
        if (isLazy())
            loadLazy();
        return ab80ctxcom0;
    }

    /**
     * Reports change 72, for slot 71 and column ab80ctxcom0.
     */
    public void setAb80ctxcom0(final Decimal ab80ctxcom0) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ctxcom0, ab80ctxcom0))
            informeAlteracao(72);
        this.ab80ctxcom0 = ab80ctxcom0;
    }

    /**
     * Slot 72 Decimal.
     */
    public Decimal getAb80ctxcom1() {
        if (isLazy())
            loadLazy();
        return ab80ctxcom1;
    }

    /**
     * Reports change 73, for slot 72 and column ab80ctxcom1.
     */
    public void setAb80ctxcom1(final Decimal ab80ctxcom1) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ctxcom1, ab80ctxcom1))
            informeAlteracao(73);
        this.ab80ctxcom1 = ab80ctxcom1;
    }

    /**
     * Slot 73 Decimal.
     */
    public Decimal getAb80ctxcom2() {
        if (isLazy())
            loadLazy();
        return ab80ctxcom2;
    }

    /**
     * Reports change 74, for slot 73 and column ab80ctxcom2.
     */
    public void setAb80ctxcom2(final Decimal ab80ctxcom2) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ctxcom2, ab80ctxcom2))
            informeAlteracao(74);
        this.ab80ctxcom2 = ab80ctxcom2;
    }

    /**
     * Slot 74 Decimal.
     */
    public Decimal getAb80ctxcom3() {
        if (isLazy())
            loadLazy();
        return ab80ctxcom3;
    }

    /**
     * Reports change 75, for slot 74 and column ab80ctxcom3.
     */
    public void setAb80ctxcom3(final Decimal ab80ctxcom3) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ctxcom3, ab80ctxcom3))
            informeAlteracao(75);
        this.ab80ctxcom3 = ab80ctxcom3;
    }

    /**
     * Slot 75 Decimal.
     */
    public Decimal getAb80ctxcom4() {
        if (isLazy())
            loadLazy();
        return ab80ctxcom4;
    }

    /**
     * Reports change 76, for slot 75 and column ab80ctxcom4.
     */
    public void setAb80ctxcom4(final Decimal ab80ctxcom4) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80ctxcom4, ab80ctxcom4))
            informeAlteracao(76);
        this.ab80ctxcom4 = ab80ctxcom4;
    }

    /**
     * Slot 76 Decimal.
     */
    public Decimal getAb80clcvalor() {
        if (isLazy())
            loadLazy();
        return ab80clcvalor;
    }

    /**
     * Reports change 77, for slot 76 and column ab80clcvalor.
     */
    public void setAb80clcvalor(final Decimal ab80clcvalor) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80clcvalor, ab80clcvalor))
            informeAlteracao(77);
        this.ab80clcvalor = ab80clcvalor;
    }

    /**
     * Slot 77 date, sent out as java.sql.Date.
     */
    public Date getAb80clcdata() {
        if (isLazy())
            loadLazy();
        return ab80clcdata;
    }

    /**
     * Reports change 78, for slot 77 and column ab80clcdata.
     */
    public void setAb80clcdata(final Date ab80clcdata) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80clcdata, ab80clcdata))
            informeAlteracao(78);
        this.ab80clcdata = ab80clcdata;
    }

    /**
     * Slot 78 date, sent out as java.sql.Date.
     */
    public Date getAb80clcvcto() {
        if (isLazy())
            loadLazy();
        return ab80clcvcto;
    }

    /**
     * Reports change 79, for slot 78 and column ab80clcvcto.
     */
    public void setAb80clcvcto(final Date ab80clcvcto) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80clcvcto, ab80clcvcto))
            informeAlteracao(79);
        this.ab80clcvcto = ab80clcvcto;
    }

    /**
     * Slot 79 text.
     */
    public String getAb80clcobs() {
        if (isLazy())
            loadLazy();
        return ab80clcobs;
    }

    /**
     * Reports change 80, for slot 79 and column ab80clcobs.
     */
    public void setAb80clcobs(final String ab80clcobs) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.ab80clcobs, ab80clcobs))
            informeAlteracao(80);
        this.ab80clcobs = ab80clcobs;
    }

    /**
     * Slot 80 reference, null when column ab80cccep was null.
     */
    public Aa62 getAa62ByAb80cccep() {
        if (isLazy())
            loadLazy();
        return aa62ByAb80cccep;
    }

    /**
     * Reports change 81, slot 80, with an Aa62 cast.
     */
    public void setAa62ByAb80cccep(final Aa62Base aa62ByAb80cccep) {
        if (isLazy())
            loadLazy();
        if (getValorId() != null && !isEquals(this.aa62ByAb80cccep, aa62ByAb80cccep))
            informeAlteracao(81);
        this.aa62ByAb80cccep = (Aa62)aa62ByAb80cccep;
    }

    /**
     * Slot 81 text.
     */
    public String getAb80ccendereco() {
        if (isLazy())
            loadLazy();
        return ab80ccendereco;
    }

  /**
   * Reports change 82, for slot 81 and column ab80ccendereco.
   */
  public void setAb80ccendereco (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ccendereco, value)) informeAlteracao(82);
    this.ab80ccendereco = value;
  }

  /**
   * Slot 82 text.
   */
  public java.lang.String getAb80cccomplem ()
  {
    if (isLazy()) loadLazy();
    return this.ab80cccomplem;
  }

  /**
   * Reports change 83, for slot 82 and column ab80cccomplem.
   */
  public void setAb80cccomplem (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80cccomplem, value)) informeAlteracao(83);
    this.ab80cccomplem = value;
  }

  /**
   * Slot 83 text; the column is VARCHAR, so it is kept as a String.
   */
  public java.lang.String getAb80ccnumero ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ccnumero;
  }

  /**
   * Reports change 84, for slot 83 and column ab80ccnumero.
   */
  public void setAb80ccnumero (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ccnumero, value)) informeAlteracao(84);
    this.ab80ccnumero = value;
  }

  /**
   * Slot 84 text.
   */
  public java.lang.String getAb80ccbairro ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ccbairro;
  }

  /**
   * Reports change 85, for slot 84 and column ab80ccbairro.
   */
  public void setAb80ccbairro (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ccbairro, value)) informeAlteracao(85);
    this.ab80ccbairro = value;
  }

  /**
   * Slot 85 reference from column ab80ccmunicipio.
   */
  public Aa601 getAa601ByAb80ccmunicipio ()
  {
    if (isLazy()) loadLazy();
    return this.aa601ByAb80ccmunicipio;
  }

  /**
   * Reports change 86, slot 85, with an Aa601 cast.
   */
  public void setAa601ByAb80ccmunicipio (Aa601Base value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.aa601ByAb80ccmunicipio, value)) informeAlteracao(86);
    this.aa601ByAb80ccmunicipio = (Aa601)value;
  }

  /**
   * Slot 86 Integer.
   */
  public java.lang.Integer getAb80cccp ()
  {
    if (isLazy()) loadLazy();
    return this.ab80cccp;
  }

  /**
   * Reports change 87, for slot 86 and column ab80cccp.
   */
  public void setAb80cccp (java.lang.Integer value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80cccp, value)) informeAlteracao(87);
    this.ab80cccp = value;
  }

  /**
   * Slot 87, a second Aa62 reference in the cc group, from column ab80cccepcp.
   */
  public Aa62 getAa62ByAb80cccepcp ()
  {
    if (isLazy()) loadLazy();
    return this.aa62ByAb80cccepcp;
  }

  /**
   * Reports change 88, slot 87, with an Aa62 cast.
   */
  public void setAa62ByAb80cccepcp (Aa62Base value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.aa62ByAb80cccepcp, value)) informeAlteracao(88);
    this.aa62ByAb80cccepcp = (Aa62)value;
  }

  /**
   * Slot 88 text.
   */
  public java.lang.String getAb80ccean ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ccean;
  }

  /**
   * Reports change 89, for slot 88 and column ab80ccean.
   */
  public void setAb80ccean (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ccean, value)) informeAlteracao(89);
    this.ab80ccean = value;
  }

  /**
   * Slot 89 text.
   */
  public java.lang.String getAb80ccobs ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ccobs;
  }

  /**
   * Reports change 90, for slot 89 and column ab80ccobs.
   */
  public void setAb80ccobs (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ccobs, value)) informeAlteracao(90);
    this.ab80ccobs = value;
  }

  /**
   * Slot 90 text, last of the cc group.
   */
  public java.lang.String getAb80ccemail ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ccemail;
  }

  /**
   * Reports change 91, for slot 90 and column ab80ccemail.
   */
  public void setAb80ccemail (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ccemail, value)) informeAlteracao(91);
    this.ab80ccemail = value;
  }

  /**
   * Slot 91 reference from column ab80cecep; the ce group starts here.
   */
  public Aa62 getAa62ByAb80cecep ()
  {
    if (isLazy()) loadLazy();
    return this.aa62ByAb80cecep;
  }

  /**
   * Reports change 92, slot 91, with an Aa62 cast.
   */
  public void setAa62ByAb80cecep (Aa62Base value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.aa62ByAb80cecep, value)) informeAlteracao(92);
    this.aa62ByAb80cecep = (Aa62)value;
  }

  /**
   * Slot 92 text.
   */
  public java.lang.String getAb80ceendereco ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ceendereco;
  }

  /**
   * Reports change 93, for slot 92 and column ab80ceendereco.
   */
  public void setAb80ceendereco (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ceendereco, value)) informeAlteracao(93);
    this.ab80ceendereco = value;
  }

  /**
   * Slot 93 text.
   */
  public java.lang.String getAb80cecomplem ()
  {
    if (isLazy()) loadLazy();
    return this.ab80cecomplem;
  }

  /**
   * Reports change 94, for slot 93 and column ab80cecomplem.
   */
  public void setAb80cecomplem (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80cecomplem, value)) informeAlteracao(94);
    this.ab80cecomplem = value;
  }

  /**
   * Slot 94 text.
   */
  public java.lang.String getAb80cenumero ()
  {
    if (isLazy()) loadLazy();
    return this.ab80cenumero;
  }

  /**
   * Reports change 95, for slot 94 and column ab80cenumero.
   */
  public void setAb80cenumero (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80cenumero, value)) informeAlteracao(95);
    this.ab80cenumero = value;
  }

  /**
   * Slot 95 text.
   */
  public java.lang.String getAb80cebairro ()
  {
    if (isLazy()) loadLazy();
    return this.ab80cebairro;
  }

  /**
   * Reports change 96, for slot 95 and column ab80cebairro.
   */
  public void setAb80cebairro (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80cebairro, value)) informeAlteracao(96);
    this.ab80cebairro = value;
  }

  /**
   * Slot 96 reference from column ab80cemunicipio.
   */
  public Aa601 getAa601ByAb80cemunicipio ()
  {
    if (isLazy()) loadLazy();
    return this.aa601ByAb80cemunicipio;
  }

  /**
   * Reports change 97, slot 96, with an Aa601 cast.
   */
  public void setAa601ByAb80cemunicipio (Aa601Base value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.aa601ByAb80cemunicipio, value)) informeAlteracao(97);
    this.aa601ByAb80cemunicipio = (Aa601)value;
  }

  /**
   * Slot 97 reference, loaded from column ab80ceregiao.
   */
  public Aa64 getAa64 ()
  {
    if (isLazy()) loadLazy();
    return this.aa64;
  }

  /**
   * Casts to Aa64. Reports change 98, slot 97, and its id goes to column ab80ceregiao.
   */
  public void setAa64 (Aa64Base value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.aa64, value)) informeAlteracao(98);
    this.aa64 = (Aa64)value;
  }

  /**
   * Slot 98 Integer.
   */
  public Integer getAb80cecp ()
  {
    if (isLazy()) loadLazy();
    return this.ab80cecp;
  }

  /**
   * Reports change 99, for slot 98 and column ab80cecp.
   */
  public void setAb80cecp (Integer value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80cecp, value)) informeAlteracao(99);
    this.ab80cecp = value;
  }

  /**
   * Slot 99 reference from column ab80cecepcp.
   */
  public Aa62 getAa62ByAb80cecepcp ()
  {
    if (isLazy()) loadLazy();
    return this.aa62ByAb80cecepcp;
  }

  /**
   * Reports change 100, slot 99, with an Aa62 cast.
   */
  public void setAa62ByAb80cecepcp (Aa62Base value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.aa62ByAb80cecepcp, value)) informeAlteracao(100);
    this.aa62ByAb80cecepcp = (Aa62)value;
  }

  /**
   * Slot 100 text.
   */
  public java.lang.String getAb80ceean ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ceean;
  }

  /**
   * Reports change 101, for slot 100 and column ab80ceean.
   */
  public void setAb80ceean (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ceean, value)) informeAlteracao(101);
    this.ab80ceean = value;
  }

  /**
   * Slot 101 text.
   */
  public java.lang.String getAb80ceobs ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ceobs;
  }

  /**
   * Reports change 102, for slot 101 and column ab80ceobs.
   */
  public void setAb80ceobs (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ceobs, value)) informeAlteracao(102);
    this.ab80ceobs = value;
  }

  /**
   * Slot 102 Integer.
   */
  public Integer getAb80ceti ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ceti;
  }

  /**
   * Reports change 103, for slot 102 and column ab80ceti.
   */
  public void setAb80ceti (Integer value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ceti, value)) informeAlteracao(103);
    this.ab80ceti = value;
  }

  /**
   * Slot 103 text.
   */
  public java.lang.String getAb80ceni ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ceni;
  }

  /**
   * Reports change 104, for slot 103 and column ab80ceni.
   */
  public void setAb80ceni (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ceni, value)) informeAlteracao(104);
    this.ab80ceni = value;
  }

  /**
   * Slot 104 text, last of the ce group.
   */
  public java.lang.String getAb80ceie ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ceie;
  }

  /**
   * Reports change 105, for slot 104 and column ab80ceie.
   */
  public void setAb80ceie (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ceie, value)) informeAlteracao(105);
    this.ab80ceie = value;
  }

  /**
   * First of three text slots, 105 to 107.
   */
  public java.lang.String getAb80cniautnfe0 ()
  {
    if (isLazy()) loadLazy();
    return this.ab80cniautnfe0;
  }

  /**
   * Reports change 106, for slot 105 and column ab80cniautnfe0.
   */
  public void setAb80cniautnfe0 (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80cniautnfe0, value)) informeAlteracao(106);
    this.ab80cniautnfe0 = value;
  }

  /**
   * Slot 106 text.
   */
  public java.lang.String getAb80cniautnfe1 ()
  {
    if (isLazy()) loadLazy();
    return this.ab80cniautnfe1;
  }

  /**
   * Reports change 107, for slot 106 and column ab80cniautnfe1.
   */
  public void setAb80cniautnfe1 (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80cniautnfe1, value)) informeAlteracao(107);
    this.ab80cniautnfe1 = value;
  }

  /**
   * Slot 107 text, the last c-prefixed column.
   */
  public java.lang.String getAb80cniautnfe2 ()
  {
    if (isLazy()) loadLazy();
    return this.ab80cniautnfe2;
  }

  /**
   * Reports change 108, for slot 107 and column ab80cniautnfe2.
   */
  public void setAb80cniautnfe2 (java.lang.String value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80cniautnfe2, value)) informeAlteracao(108);
    this.ab80cniautnfe2 = value;
  }

  /**
   * Slot 108 date. The f-prefixed block from here to slot 162 has a layout close to the c-prefixed
   * block before it.
   */
  public java.util.Date getAb80fpcpra ()
  {
    if (isLazy()) loadLazy();
    return this.ab80fpcpra;
  }

  /**
   * Reports change 109, for slot 108 and column ab80fpcpra.
   */
  public void setAb80fpcpra (java.util.Date value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80fpcpra, value)) informeAlteracao(109);
    this.ab80fpcpra = value;
  }

  /**
   * Slot 109 date.
   */
  public java.util.Date getAb80fucpra ()
  {
    if (isLazy()) loadLazy();
    return this.ab80fucpra;
  }

  /**
   * Reports change 110, for slot 109 and column ab80fucpra.
   */
  public void setAb80fucpra (java.util.Date value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80fucpra, value)) informeAlteracao(110);
    this.ab80fucpra = value;
  }

  /**
   * Slot 110 Decimal, declared Types.DOUBLE.
   */
  public sam.types.Decimal getAb80fmcpra ()
  {
    if (isLazy()) loadLazy();
    return this.ab80fmcpra;
  }

  /**
   * Reports change 111, for slot 110 and column ab80fmcpra.
   */
  public void setAb80fmcpra (sam.types.Decimal value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80fmcpra, value)) informeAlteracao(111);
    this.ab80fmcpra = value;
  }

  /**
   * Slot 111 Integer.
   */
  public Integer getAb80fnfcpra ()
  {
    if (isLazy()) loadLazy();
    return this.ab80fnfcpra;
  }

  /**
   * Reports change 112, for slot 111 and column ab80fnfcpra.
   */
  public void setAb80fnfcpra (Integer value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80fnfcpra, value)) informeAlteracao(112);
    this.ab80fnfcpra = value;
  }

  /**
   * Slot 112 date.
   */
  public java.util.Date getAb80fdtcpra ()
  {
    if (isLazy()) loadLazy();
    return this.ab80fdtcpra;
  }

  /**
   * Reports change 113, for slot 112 and column ab80fdtcpra.
   */
  public void setAb80fdtcpra (java.util.Date value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80fdtcpra, value)) informeAlteracao(113);
    this.ab80fdtcpra = value;
  }

  /**
   * Slot 113 reference from column ab80fport.
   */
  public Ab02 getAb02ByAb80fport ()
  {
    if (isLazy()) loadLazy();
    return this.ab02ByAb80fport;
  }

  /**
   * Reports change 114, slot 113, with an Ab02 cast.
   */
  public void setAb02ByAb80fport (Ab02Base value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab02ByAb80fport, value)) informeAlteracao(114);
    this.ab02ByAb80fport = (Ab02)value;
  }

  /**
   * Slot 114 reference from column ab80foper.
   */
  public Ab19 getAb19ByAb80foper ()
  {
    if (isLazy()) loadLazy();
    return this.ab19ByAb80foper;
  }

  /**
   * Reports change 115, slot 114, with an Ab19 cast.
   */
  public void setAb19ByAb80foper (Ab19Base value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab19ByAb80foper, value)) informeAlteracao(115);
    this.ab19ByAb80foper = (Ab19)value;
  }

  /**
   * Slot 115 reference from column ab80fpcd.
   */
  public Ab18 getAb18ByAb80fpcd ()
  {
    if (isLazy()) loadLazy();
    return this.ab18ByAb80fpcd;
  }

  /**
   * Reports change 116, slot 115, with an Ab18 cast.
   */
  public void setAb18ByAb80fpcd (Ab18Base value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab18ByAb80fpcd, value)) informeAlteracao(116);
    this.ab18ByAb80fpcd = (Ab18)value;
  }

  /**
   * Slot 116 reference from column ab80fcondpagto.
   */
  public Ab31 getAb31ByAb80fcondpagto ()
  {
    if (isLazy()) loadLazy();
    return this.ab31ByAb80fcondpagto;
  }

  /**
   * Reports change 117, slot 116, with an Ab31 cast.
   */
  public void setAb31ByAb80fcondpagto (Ab31Base value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab31ByAb80fcondpagto, value)) informeAlteracao(117);
    this.ab31ByAb80fcondpagto = (Ab31)value;
  }

  /**
   * Slot 117 reference from column ab80ftabpreco.
   */
  public Ab60 getAb60ByAb80ftabpreco ()
  {
    if (isLazy()) loadLazy();
    return this.ab60ByAb80ftabpreco;
  }

  /**
   * Reports change 118, slot 117, with an Ab60 cast.
   */
  public void setAb60ByAb80ftabpreco (Ab60Base value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab60ByAb80ftabpreco, value)) informeAlteracao(118);
    this.ab60ByAb80ftabpreco = (Ab60)value;
  }

  /**
   * Slot 118 reference from column ab80fviapgto.
   */
  public Ab15 getAb15ByAb80fviapgto ()
  {
    if (isLazy()) loadLazy();
    return this.ab15ByAb80fviapgto;
  }

  /**
   * Reports change 119, slot 118, with an Ab15 cast.
   */
  public void setAb15ByAb80fviapgto (Ab15Base value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab15ByAb80fviapgto, value)) informeAlteracao(119);
    this.ab15ByAb80fviapgto = (Ab15)value;
  }

  /**
   * Slot 119 reference from column ab80framo.
   */
  public Ab19 getAb19ByAb80framo ()
  {
    if (isLazy()) loadLazy();
    return this.ab19ByAb80framo;
  }

  /**
   * Reports change 120, slot 119, with an Ab19 cast.
   */
  public void setAb19ByAb80framo (Ab19Base value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab19ByAb80framo, value)) informeAlteracao(120);
    this.ab19ByAb80framo = (Ab19)value;
  }

  /**
   * Slot 120 self reference from column ab80fdespacho.
   */
  public Ab80 getAb80ByAb80fdespacho ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ByAb80fdespacho;
  }

  /**
   * Reports change 121, slot 120, with an Ab80 cast.
   */
  public void setAb80ByAb80fdespacho (Ab80Base value)
  {
    if (isLazy()) loadLazy();
    if (this.getValorId() != null && !isEquals(this.ab80ByAb80fdespacho, value)) informeAlteracao(121);
    this.ab80ByAb80fdespacho = (Ab80)value;
  }

  /**
   * Slot 121 self reference from column ab80fredespacho.
   */
  public Ab80 getAb80ByAb80fredespacho ()
  {
    if (isLazy()) loadLazy();
    return this.ab80ByAb80fredespacho;
  }
    /**
     * Reports change 122, slot 121, with an Ab80 cast.
     */
    public void setAb80ByAb80fredespacho(Ab80Base value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80ByAb80fredespacho, value)) informeAlteracao(122);
        this.ab80ByAb80fredespacho = (Ab80) value;
    }
    /**
     * Slot 122 Integer.
     */
    public Integer getAb80fdespfrete() { if (isLazy()) loadLazy(); return ab80fdespfrete; }
    /**
     * Reports change 123, for slot 122 and column ab80fdespfrete.
     */
    public void setAb80fdespfrete(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fdespfrete, value)) informeAlteracao(123);
        this.ab80fdespfrete = value;
    }
    /**
     * Slot 123 Integer.
     */
    public Integer getAb80fmodfrete() { if (isLazy()) loadLazy(); return ab80fmodfrete; }
    /**
     * Reports change 124, for slot 123 and column ab80fmodfrete.
     */
    public void setAb80fmodfrete(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fmodfrete, value)) informeAlteracao(124);
        this.ab80fmodfrete = value;
    }
    /**
     * Slot 124 Integer.
     */
    public Integer getAb80fdespfretered() { if (isLazy()) loadLazy(); return ab80fdespfretered; }
    /**
     * Reports change 125, for slot 124 and column ab80fdespfretered.
     */
    public void setAb80fdespfretered(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fdespfretered, value)) informeAlteracao(125);
        this.ab80fdespfretered = value;
    }
    /**
     * Slot 125 text.
     */
    public String getAb80fabc() { if (isLazy()) loadLazy(); return ab80fabc; }
    /**
     * Reports change 126, for slot 125 and column ab80fabc.
     */
    public void setAb80fabc(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fabc, value)) informeAlteracao(126);
        this.ab80fabc = value;
    }
    /**
     * Slot 126 Integer. It has no counterpart in the c-prefixed block, where slot 34 holds
     * ab80ctitvenc instead.
     */
    public Integer getAb80fusersam() { if (isLazy()) loadLazy(); return ab80fusersam; }
    /**
     * Reports change 127, for slot 126 and column ab80fusersam.
     */
    public void setAb80fusersam(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fusersam, value)) informeAlteracao(127);
        this.ab80fusersam = value;
    }
    /**
     * Slot 127 Decimal.
     */
    public Decimal getAb80fdesctxcond() { if (isLazy()) loadLazy(); return ab80fdesctxcond; }
    /**
     * Reports change 128, for slot 127 and column ab80fdesctxcond.
     */
    public void setAb80fdesctxcond(Decimal value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fdesctxcond, value)) informeAlteracao(128);
        this.ab80fdesctxcond = value;
    }
    /**
     * Slot 128 Integer.
     */
    public Integer getAb80fdescdias() { if (isLazy()) loadLazy(); return ab80fdescdias; }
    /**
     * Reports change 129, for slot 128 and column ab80fdescdias.
     */
    public void setAb80fdescdias(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fdescdias, value)) informeAlteracao(129);
        this.ab80fdescdias = value;
    }
    /**
     * Slot 129 Integer. The f block has no counterpart of ab80cdesctxincond or of the Ab33 and
     * Ab45 references.
     */
    public Integer getAb80fdescdtbase() { if (isLazy()) loadLazy(); return ab80fdescdtbase; }
    /**
     * Reports change 130, for slot 129 and column ab80fdescdtbase.
     */
    public void setAb80fdescdtbase(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fdescdtbase, value)) informeAlteracao(130);
        this.ab80fdescdtbase = value;
    }
    /**
     * Slot 130 text; as in the c block, message slot 0 is text and slots 1 to 4 are references.
     */
    public String getAb80fmsg0() { if (isLazy()) loadLazy(); return ab80fmsg0; }
    /**
     * Reports change 131, for slot 130 and column ab80fmsg0.
     */
    public void setAb80fmsg0(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fmsg0, value)) informeAlteracao(131);
        this.ab80fmsg0 = value;
    }
    /**
     * Slot 131 Integer.
     */
    public Integer getAb80fcod0() { if (isLazy()) loadLazy(); return ab80fcod0; }
    /**
     * Reports change 132, for slot 131 and column ab80fcod0.
     */
    public void setAb80fcod0(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fcod0, value)) informeAlteracao(132);
        this.ab80fcod0 = value;
    }

    // Ab19 ab19ByAb80fmsg1
    public Ab19 getAb19ByAb80fmsg1() { if (isLazy()) loadLazy(); return ab19ByAb80fmsg1; }
    /**
     * Reports change 133, slot 132. The reference comes from column ab80fmsg1, with an Ab19 cast.
     */
    public void setAb19ByAb80fmsg1(Ab19Base value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab19ByAb80fmsg1, value)) informeAlteracao(133);
        this.ab19ByAb80fmsg1 = (Ab19) value;
    }
    /**
     * Slot 133 Integer.
     */
    public Integer getAb80fcod1() { if (isLazy()) loadLazy(); return ab80fcod1; }
    /**
     * Reports change 134, for slot 133 and column ab80fcod1.
     */
    public void setAb80fcod1(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fcod1, value)) informeAlteracao(134);
        this.ab80fcod1 = value;
    }

    // Ab19 ab19ByAb80fmsg2
    public Ab19 getAb19ByAb80fmsg2() { if (isLazy()) loadLazy(); return ab19ByAb80fmsg2; }
    /**
     * Reports change 135, slot 134, from column ab80fmsg2, with an Ab19 cast.
     */
    public void setAb19ByAb80fmsg2(Ab19Base value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab19ByAb80fmsg2, value)) informeAlteracao(135);
        this.ab19ByAb80fmsg2 = (Ab19) value;
    }
    /**
     * Slot 135 Integer.
     */
    public Integer getAb80fcod2() { if (isLazy()) loadLazy(); return ab80fcod2; }
    /**
     * Reports change 136, for slot 135 and column ab80fcod2.
     */
    public void setAb80fcod2(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fcod2, value)) informeAlteracao(136);
        this.ab80fcod2 = value;
    }

    // Ab19 ab19ByAb80fmsg3
    public Ab19 getAb19ByAb80fmsg3() { if (isLazy()) loadLazy(); return ab19ByAb80fmsg3; }
    /**
     * Reports change 137, slot 136, from column ab80fmsg3, with an Ab19 cast.
     */
    public void setAb19ByAb80fmsg3(Ab19Base value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab19ByAb80fmsg3, value)) informeAlteracao(137);
        this.ab19ByAb80fmsg3 = (Ab19) value;
    }
    /**
     * Slot 137 Integer.
     */
    public Integer getAb80fcod3() { if (isLazy()) loadLazy(); return ab80fcod3; }
    /**
     * Reports change 138, for slot 137 and column ab80fcod3.
     */
    public void setAb80fcod3(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fcod3, value)) informeAlteracao(138);
        this.ab80fcod3 = value;
    }

    // Ab19 ab19ByAb80fmsg4
    public Ab19 getAb19ByAb80fmsg4() { if (isLazy()) loadLazy(); return ab19ByAb80fmsg4; }
    /**
     * Reports change 139, slot 138, from column ab80fmsg4, with an Ab19 cast.
     */
    public void setAb19ByAb80fmsg4(Ab19Base value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab19ByAb80fmsg4, value)) informeAlteracao(139);
        this.ab19ByAb80fmsg4 = (Ab19) value;
    }
    /**
     * Slot 139 Integer.
     */
    public Integer getAb80fcod4() { if (isLazy()) loadLazy(); return ab80fcod4; }
    /**
     * Reports change 140, for slot 139 and column ab80fcod4.
     */
    public void setAb80fcod4(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fcod4, value)) informeAlteracao(140);
        this.ab80fcod4 = value;
    }
    /**
     * First of five text slots, 140 to 144.
     */
    public String getAb80fstr0() { if (isLazy()) loadLazy(); return ab80fstr0; }
    /**
     * Reports change 141, for slot 140 and column ab80fstr0.
     */
    public void setAb80fstr0(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fstr0, value)) informeAlteracao(141);
        this.ab80fstr0 = value;
    }
    /**
     * Slot 141 text.
     */
    public String getAb80fstr1() { if (isLazy()) loadLazy(); return ab80fstr1; }
    /**
     * Reports change 142, for slot 141 and column ab80fstr1.
     */
    public void setAb80fstr1(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fstr1, value)) informeAlteracao(142);
        this.ab80fstr1 = value;
    }
    /**
     * Slot 142 text.
     */
    public String getAb80fstr2() { if (isLazy()) loadLazy(); return ab80fstr2; }
    /**
     * Reports change 143, for slot 142 and column ab80fstr2.
     */
    public void setAb80fstr2(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fstr2, value)) informeAlteracao(143);
        this.ab80fstr2 = value;
    }
    /**
     * Slot 143 text.
     */
    public String getAb80fstr3() { if (isLazy()) loadLazy(); return ab80fstr3; }
    /**
     * Reports change 144, for slot 143 and column ab80fstr3.
     */
    public void setAb80fstr3(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fstr3, value)) informeAlteracao(144);
        this.ab80fstr3 = value;
    }
    /**
     * Slot 144 text.
     */
    public String getAb80fstr4() { if (isLazy()) loadLazy(); return ab80fstr4; }
    /**
     * Reports change 145, for slot 144 and column ab80fstr4.
     */
    public void setAb80fstr4(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fstr4, value)) informeAlteracao(145);
        this.ab80fstr4 = value;
    }
    /**
     * First of five Decimal slots, 145 to 149.
     */
    public Decimal getAb80fvlr0() { if (isLazy()) loadLazy(); return ab80fvlr0; }
    /**
     * Reports change 146, for slot 145 and column ab80fvlr0.
     */
    public void setAb80fvlr0(Decimal value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fvlr0, value)) informeAlteracao(146);
        this.ab80fvlr0 = value;
    }
    /**
     * Slot 146 Decimal.
     */
    public Decimal getAb80fvlr1() { if (isLazy()) loadLazy(); return ab80fvlr1; }
    /**
     * Reports change 147, for slot 146 and column ab80fvlr1.
     */
    public void setAb80fvlr1(Decimal value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fvlr1, value)) informeAlteracao(147);
        this.ab80fvlr1 = value;
    }
    /**
     * Slot 147 Decimal.
     */
    public Decimal getAb80fvlr2() { if (isLazy()) loadLazy(); return ab80fvlr2; }
    /**
     * Reports change 148, for slot 147 and column ab80fvlr2.
     */
    public void setAb80fvlr2(Decimal value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fvlr2, value)) informeAlteracao(148);
        this.ab80fvlr2 = value;
    }
    /**
     * Slot 148 Decimal.
     */
    public Decimal getAb80fvlr3() { if (isLazy()) loadLazy(); return ab80fvlr3; }
    /**
     * Reports change 149, for slot 148 and column ab80fvlr3.
     */
    public void setAb80fvlr3(Decimal value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fvlr3, value)) informeAlteracao(149);
        this.ab80fvlr3 = value;
    }
    /**
     * Slot 149 Decimal.
     */
    public Decimal getAb80fvlr4() { if (isLazy()) loadLazy(); return ab80fvlr4; }
    /**
     * Reports change 150, for slot 149 and column ab80fvlr4.
     */
    public void setAb80fvlr4(Decimal value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fvlr4, value)) informeAlteracao(150);
        this.ab80fvlr4 = value;
    }
    /**
     * First of five Integer slots, 150 to 154.
     */
    public Integer getAb80fchk0() { if (isLazy()) loadLazy(); return ab80fchk0; }
    /**
     * Reports change 151, for slot 150 and column ab80fchk0.
     */
    public void setAb80fchk0(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fchk0, value)) informeAlteracao(151);
        this.ab80fchk0 = value;
    }
    /**
     * Slot 151 Integer.
     */
    public Integer getAb80fchk1() { if (isLazy()) loadLazy(); return ab80fchk1; }
    /**
     * Reports change 152, for slot 151 and column ab80fchk1.
     */
    public void setAb80fchk1(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fchk1, value)) informeAlteracao(152);
        this.ab80fchk1 = value;
    }
    /**
     * Slot 152 Integer.
     */
    public Integer getAb80fchk2() { if (isLazy()) loadLazy(); return ab80fchk2; }
    /**
     * Reports change 153, for slot 152 and column ab80fchk2.
     */
    public void setAb80fchk2(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fchk2, value)) informeAlteracao(153);
        this.ab80fchk2 = value;
    }
    /**
     * Slot 153 Integer.
     */
    public Integer getAb80fchk3() { if (isLazy()) loadLazy(); return ab80fchk3; }
    /**
     * Reports change 154, for slot 153 and column ab80fchk3.
     */
    public void setAb80fchk3(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fchk3, value)) informeAlteracao(154);
        this.ab80fchk3 = value;
    }
    /**
     * Slot 154 Integer.
     */
    public Integer getAb80fchk4() { if (isLazy()) loadLazy(); return ab80fchk4; }
    /**
     * Reports change 155, for slot 154 and column ab80fchk4.
     */
    public void setAb80fchk4(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fchk4, value)) informeAlteracao(155);
        this.ab80fchk4 = value;
    }
    /**
     * Slot 155 text. Slots 155 to 159 are five VARCHAR columns, all kept as Strings.
     */
    public String getAb80fccbanco() { if (isLazy()) loadLazy(); return ab80fccbanco; }
    /**
     * Reports change 156, for slot 155 and column ab80fccbanco.
     */
    public void setAb80fccbanco(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fccbanco, value)) informeAlteracao(156);
        this.ab80fccbanco = value;
    }
    /**
     * Slot 156 text.
     */
    public String getAb80fccag() { if (isLazy()) loadLazy(); return ab80fccag; }
    /**
     * Reports change 157, for slot 156 and column ab80fccag.
     */
    public void setAb80fccag(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fccag, value)) informeAlteracao(157);
        this.ab80fccag = value;
    }
    /**
     * Slot 157 text.
     */
    public String getAb80fccdigag() { if (isLazy()) loadLazy(); return ab80fccdigag; }
    /**
     * Reports change 158, for slot 157 and column ab80fccdigag.
     */
    public void setAb80fccdigag(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fccdigag, value)) informeAlteracao(158);
        this.ab80fccdigag = value;
    }
    /**
     * Slot 158 text.
     */
    public String getAb80fcccta() { if (isLazy()) loadLazy(); return ab80fcccta; }
    /**
     * Reports change 159, for slot 158 and column ab80fcccta.
     */
    public void setAb80fcccta(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fcccta, value)) informeAlteracao(159);
        this.ab80fcccta = value;
    }
    /**
     * Slot 159 text.
     */
    public String getAb80fccdigcta() { if (isLazy()) loadLazy(); return ab80fccdigcta; }
    /**
     * Reports change 160, for slot 159 and column ab80fccdigcta.
     */
    public void setAb80fccdigcta(String value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fccdigcta, value)) informeAlteracao(160);
        this.ab80fccdigcta = value;
    }
    /**
     * Slot 160 Integer.
     */
    public Integer getAb80frural() { if (isLazy()) loadLazy(); return ab80frural; }
    /**
     * Reports change 161, for slot 160 and column ab80frural.
     */
    public void setAb80frural(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80frural, value)) informeAlteracao(161);
        this.ab80frural = value;
    }
    /**
     * Slot 161 Integer.
     */
    public Integer getAb80fempreita() { if (isLazy()) loadLazy(); return ab80fempreita; }
    /**
     * Reports change 162, for slot 161 and column ab80fempreita.
     */
    public void setAb80fempreita(Integer value) {
        if (isLazy()) loadLazy();

        if (this.getValorId() != null && !isEquals(this.ab80fempreita, value)) informeAlteracao(162);
        this.ab80fempreita = value;
    }
    /**
     * Slot 162 text, the last f-prefixed column.
     */
    public String getAb80fcno() { if (isLazy()) loadLazy(); return ab80fcno; }

	/**
	 * Reports change 163, for slot 162 and column ab80fcno.
	 */
	public void setAb80fcno(String ab80fcno) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80fcno, ab80fcno))
			this.informeAlteracao(163);
		this.ab80fcno = ab80fcno;
	}

	/**
	 * Slot 163 text; the short t-prefixed block (slots 163 to 167) starts here.
	 */
	public String getAb80tstr0() {
		if(this.isLazy())this.loadLazy();
		return ab80tstr0;
	}

	/**
	 * Reports change 164, for slot 163 and column ab80tstr0.
	 */
	public void setAb80tstr0(String ab80tstr0) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80tstr0, ab80tstr0))
			this.informeAlteracao(164);
		this.ab80tstr0 = ab80tstr0;
	}

	/**
	 * Slot 164 text.
	 */
	public String getAb80tstr1() {
		if(this.isLazy())this.loadLazy();
		return ab80tstr1;
	}

	/**
	 * Reports change 165, for slot 164 and column ab80tstr1.
	 */
	public void setAb80tstr1(String ab80tstr1) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80tstr1, ab80tstr1))
			this.informeAlteracao(165);
		this.ab80tstr1 = ab80tstr1;
	}

	/**
	 * Slot 165 Decimal.
	 */
	public Decimal getAb80tvlr0() {
		if(this.isLazy())this.loadLazy();
		return ab80tvlr0;
	}

	/**
	 * Reports change 166, for slot 165 and column ab80tvlr0.
	 */
	public void setAb80tvlr0(Decimal ab80tvlr0) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80tvlr0, ab80tvlr0))
			this.informeAlteracao(166);
		this.ab80tvlr0 = ab80tvlr0;
	}

	/**
	 * Slot 166 Decimal.
	 */
	public Decimal getAb80tvlr1() {
		if(this.isLazy())this.loadLazy();
		return ab80tvlr1;
	}

	/**
	 * Reports change 167, for slot 166 and column ab80tvlr1.
	 */
	public void setAb80tvlr1(Decimal ab80tvlr1) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80tvlr1, ab80tvlr1))
			this.informeAlteracao(167);
		this.ab80tvlr1 = ab80tvlr1;
	}

	/**
	 * Slot 167 reference from column ab80tfcf, null when that column was null.
	 */
	public Ab041 getAb041ByAb80tfcf() {
		if(this.isLazy())this.loadLazy();
		return ab041ByAb80tfcf;
	}

	/**
	 * Casts to Ab041. Reports change 168, slot 167. isEquals is given the field first and the
	 * argument second, as in the other setters.
	 */
	public void setAb041ByAb80tfcf(Ab041Base entidade) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(ab041ByAb80tfcf, entidade))
			this.informeAlteracao(168);
		ab041ByAb80tfcf = (Ab041)entidade;
	}

	/**
	 * Slot 168 text; the r-prefixed block (slots 168 to 183) starts here.
	 */
	public String getAb80rstr0() {
		if(this.isLazy())this.loadLazy();
		return ab80rstr0;
	}

	/**
	 * Reports change 169, for slot 168 and column ab80rstr0.
	 */
	public void setAb80rstr0(String ab80rstr0) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rstr0, ab80rstr0))
			this.informeAlteracao(169);
		this.ab80rstr0 = ab80rstr0;
	}

	/**
	 * Slot 169 text.
	 */
	public String getAb80rstr1() {
		if(this.isLazy())this.loadLazy();
		return ab80rstr1;
	}

	/**
	 * Reports change 170, for slot 169 and column ab80rstr1.
	 */
	public void setAb80rstr1(String ab80rstr1) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rstr1, ab80rstr1))
			this.informeAlteracao(170);
		this.ab80rstr1 = ab80rstr1;
	}

	/**
	 * Slot 170 Decimal.
	 */
	public Decimal getAb80rvlr0() {
		if(this.isLazy())this.loadLazy();
		return ab80rvlr0;
	}

	/**
	 * Reports change 171, for slot 170 and column ab80rvlr0.
	 */
	public void setAb80rvlr0(Decimal ab80rvlr0) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rvlr0, ab80rvlr0))
			this.informeAlteracao(171);
		this.ab80rvlr0 = ab80rvlr0;
	}

	/**
	 * Slot 171 Decimal.
	 */
	public Decimal getAb80rvlr1() {
		if(this.isLazy())this.loadLazy();
		return ab80rvlr1;
	}

	/**
	 * Reports change 172, for slot 171 and column ab80rvlr1.
	 */
	public void setAb80rvlr1(Decimal ab80rvlr1) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rvlr1, ab80rvlr1))
			this.informeAlteracao(172);
		this.ab80rvlr1 = ab80rvlr1;
	}

	/**
	 * Slot 172 self reference from column ab80rsup.
	 */
	public Ab80 getAb80ByAb80rsup() {
		if(this.isLazy())this.loadLazy();
		return ab80ByAb80rsup;
	}

	/**
	 * Reports change 173, slot 172, with an Ab80 cast.
	 */
	public void setAb80ByAb80rsup(Ab80Base entidade) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(ab80ByAb80rsup, entidade))
			this.informeAlteracao(173);
		ab80ByAb80rsup = (Ab80)entidade;
	}

	/**
	 * Slot 173 reference from column ab80ruser.
	 */
	public Aa30 getAa30ByAb80ruser() {
		if(this.isLazy())this.loadLazy();
		return aa30ByAb80ruser;
	}

	/**
	 * Reports change 174, slot 173, with an Aa30 cast.
	 */
	public void setAa30ByAb80ruser(Aa30Base entidade) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(aa30ByAb80ruser, entidade))
			this.informeAlteracao(174);
		aa30ByAb80ruser = (Aa30)entidade;
	}

	/**
	 * Slot 174 Integer.
	 */
	public Integer getAb80rdepir() {
		if(this.isLazy())this.loadLazy();
		return ab80rdepir;
	}

	/**
	 * Reports change 175, for slot 174 and column ab80rdepir.
	 */
	public void setAb80rdepir(Integer ab80rdepir) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rdepir, ab80rdepir))
			this.informeAlteracao(175);
		this.ab80rdepir = ab80rdepir;
	}

	/**
	 * Slot 175 Decimal.
	 */
	public Decimal getAb80rscctxcom() {
		if(this.isLazy())this.loadLazy();
		return ab80rscctxcom;
	}

	/**
	 * Reports change 176, for slot 175 and column ab80rscctxcom.
	 */
	public void setAb80rscctxcom(Decimal ab80rscctxcom) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rscctxcom, ab80rscctxcom))
			this.informeAlteracao(176);
		this.ab80rscctxcom = ab80rscctxcom;
	}

	/**
	 * Slot 176 reference from column ab80rsccfbc.
	 */
	public Ab041 getAb041ByAb80rsccfbc() {
		if(this.isLazy())this.loadLazy();
		return ab041ByAb80rsccfbc;
	}

	/**
	 * Reports change 177, slot 176, with an Ab041 cast.
	 */
	public void setAb041ByAb80rsccfbc(Ab041Base entidade) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(ab041ByAb80rsccfbc, entidade))
			this.informeAlteracao(177);
		ab041ByAb80rsccfbc = (Ab041)entidade;
	}

	/**
	 * Slot 177 reference from column ab80rsccfdoc.
	 */
	public Ab041 getAb041ByAb80rsccfdoc() {
		if(this.isLazy())this.loadLazy();
		return ab041ByAb80rsccfdoc;
	}

	/**
	 * Reports change 178, slot 177, with an Ab041 cast.
	 */
	public void setAb041ByAb80rsccfdoc(Ab041Base entidade) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(ab041ByAb80rsccfdoc, entidade))
			this.informeAlteracao(178);
		ab041ByAb80rsccfdoc = (Ab041)entidade;
	}

	/**
	 * Slot 178 Integer.
	 */
	public Integer getAb80rsccscf() {
		if(this.isLazy())this.loadLazy();
		return ab80rsccscf;
	}

	/**
	 * Reports change 179, for slot 178 and column ab80rsccscf.
	 */
	public void setAb80rsccscf(Integer ab80rsccscf) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rsccscf, ab80rsccscf))
			this.informeAlteracao(179);
		this.ab80rsccscf = ab80rsccscf;
	}

	/**
	 * Slot 179 Integer.
	 */
	public Integer getAb80rsccsgc() {
		if(this.isLazy())this.loadLazy();
		return ab80rsccsgc;
	}

	/**
	 * Reports change 180, for slot 179 and column ab80rsccsgc.
	 */
	public void setAb80rsccsgc(Integer ab80rsccsgc) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rsccsgc, ab80rsccsgc))
			this.informeAlteracao(180);
		this.ab80rsccsgc = ab80rsccsgc;
	}

	/**
	 * Slot 180 text.
	 */
	public String getAb80rsccmsg() {
		if(this.isLazy())this.loadLazy();
		return ab80rsccmsg;
	}

	/**
	 * Reports change 181, for slot 180 and column ab80rsccmsg.
	 */
	public void setAb80rsccmsg(String ab80rsccmsg) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rsccmsg, ab80rsccmsg))
			this.informeAlteracao(181);
		this.ab80rsccmsg = ab80rsccmsg;
	}

	/**
	 * Slot 181 Integer.
	 */
	public Integer getAb80rsccpv() {
		if(this.isLazy())this.loadLazy();
		return ab80rsccpv;
	}

	/**
	 * Reports change 182, for slot 181 and column ab80rsccpv.
	 */
	public void setAb80rsccpv(Integer ab80rsccpv) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rsccpv, ab80rsccpv))
			this.informeAlteracao(182);
		this.ab80rsccpv = ab80rsccpv;
	}

	/**
	 * Slot 182 Integer.
	 */
	public Integer getAb80rscclcto() {
		if(this.isLazy())this.loadLazy();
		return ab80rscclcto;
	}

	/**
	 * Reports change 183, for slot 182 and column ab80rscclcto.
	 */
	public void setAb80rscclcto(Integer ab80rscclcto) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rscclcto, ab80rscclcto))
			this.informeAlteracao(183);
		this.ab80rscclcto = ab80rscclcto;
	}

	/**
	 * Slot 183 Integer.
	 */
	public Integer getAb80rsccdtcred() {
		if(this.isLazy())this.loadLazy();
		return ab80rsccdtcred;
	}

	/**
	 * Reports change 184, for slot 183 and column ab80rsccdtcred.
	 */
	public void setAb80rsccdtcred(Integer ab80rsccdtcred) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rsccdtcred, ab80rsccdtcred))
			this.informeAlteracao(184);
		this.ab80rsccdtcred = ab80rsccdtcred;
	}

	/**
	 * Slot 184 self reference from column ab80ententrega.
	 */
	public Ab80 getAb80ByAb80ententrega() {
		if(this.isLazy())this.loadLazy();
		return ab80ByAb80ententrega;
	}

	/**
	 * Reports change 185, slot 184, with an Ab80 cast.
	 */
	public void setAb80ByAb80ententrega(Ab80Base entidade) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(ab80ByAb80ententrega, entidade))
			this.informeAlteracao(185);
		ab80ByAb80ententrega = (Ab80)entidade;
	}

	/**
	 * Slot 185 Integer. Slots 185 to 188 are four Integer columns.
	 */
	public Integer getAb80cli() {
		if(this.isLazy())this.loadLazy();
		return ab80cli;
	}

	/**
	 * Reports change 186, for slot 185 and column ab80cli.
	 */
	public void setAb80cli(Integer ab80cli) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80cli, ab80cli))
			this.informeAlteracao(186);
		this.ab80cli = ab80cli;
	}

	/**
	 * Slot 186 Integer.
	 */
	public Integer getAb80for() {
		if(this.isLazy())this.loadLazy();
		return ab80for;
	}

	/**
	 * Reports change 187, for slot 186 and column ab80for.
	 */
	public void setAb80for(Integer ab80for) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80for, ab80for))
			this.informeAlteracao(187);
		this.ab80for = ab80for;
	}

	/**
	 * Slot 187 Integer.
	 */
	public Integer getAb80trans() {
		if(this.isLazy())this.loadLazy();
		return ab80trans;
	}

	/**
	 * Reports change 188, for slot 187 and column ab80trans.
	 */
	public void setAb80trans(Integer ab80trans) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80trans, ab80trans))
			this.informeAlteracao(188);
		this.ab80trans = ab80trans;
	}

	/**
	 * Slot 188 Integer.
	 */
	public Integer getAb80rep() {
		if(this.isLazy())this.loadLazy();
		return ab80rep;
	}

	/**
	 * Reports change 189, for slot 188 and column ab80rep.
	 */
	public void setAb80rep(Integer ab80rep) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80rep, ab80rep))
			this.informeAlteracao(189);
		this.ab80rep = ab80rep;
	}

	/**
	 * Slot 189 reference. It is never null right after a row load, because ormQueryCreate builds
	 * it without a null test.
	 */
	public Aa30 getAa30ByAb80dn() {
		if(this.isLazy())this.loadLazy();
		return aa30ByAb80dn;
	}

	/**
	 * Reports change 190, slot 189, with an Aa30 cast. Null is accepted here even though a row
	 * load never produces it.
	 */
	public void setAa30ByAb80dn(Aa30Base entidade) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(aa30ByAb80dn, entidade))
			this.informeAlteracao(190);
		aa30ByAb80dn = (Aa30)entidade;
	}

	/**
	 * Slot 190 date, the last fixed column; custom fields start at slot 191.
	 */
	public Date getAb80di() {
		if(this.isLazy())this.loadLazy();
		return ab80di;
	}

	/**
	 * Reports change 191, slot 190, which is the highest fixed change number.
	 */
	public void setAb80di(Date ab80di) {
		if(this.isLazy())this.loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ab80di, ab80di))
			this.informeAlteracao(191);
		this.ab80di = ab80di;
	}

	/**
	 * On first access, swaps the EmptySet placeholder for a set from
	 * EntidadeMultitecDAO.getSetLazy, keyed on child column ab801ent. Later calls return that same
	 * set. A set given to setAb801s, or null, is returned as is.
	 */
	public Set<Ab801> getAb801s() {
		if(this.isLazy())this.loadLazy();
		if(ab801s instanceof EmptySet) {
			ab801s = new EntidadeMultitecDAO().getSetLazy(this, "ab801ent",  Ab801.class);
		}
		return ab801s;
	}

	/**
	 * Replaces the set outright, with no lazy load and no change report. Unlike addToAb801s, it
	 * does not call setAb80 on the children.
	 */
	public void setAb801s(Set<Ab801> ab801s) {
		this.ab801s = ab801s;
	}

	/**
	 * criaRelacionamentos registers this method by reflection for the ab801s join, so its
	 * signature must stay public and take Ab801.
	 */
	public void addToAb801s(Ab801 ab) {
		// A null child is ignored, so callers may pass it without checking.
		if(ab == null) return;
		if (isLazy()) loadLazy();
		// A null set, left by setAb801s(null), is replaced by a new empty PersistSet instead of
		// causing a NullPointerException.
		if(ab801s == null) 
			ab801s = new PersistSet<Ab801>(Ab801.class);
		// The placeholder becomes a new empty PersistSet while inLoadLazy is set, so no getSetLazy
		// fetch runs then. Otherwise the stored children are fetched first, so the new child joins
		// them instead of replacing them.
		if(ab801s instanceof EmptySet) {
			if(inLoadLazy)
				ab801s = new PersistSet<Ab801>(Ab801.class);//vazio
			else
				ab801s = new EntidadeMultitecDAO().getSetLazy(this, "ab801ent",  Ab801.class);
		}
				// The back reference is set before the child enters the set, so the child already
				// points at this record when added.
				ab.setAb80(this);
		ab801s.add(ab);
	}

	/**
	 * Same placeholder swap as getAb801s, keyed on child column ab802ent.
	 */
	public Set<Ab802> getAb802s() {
		if(this.isLazy())this.loadLazy();
		if(ab802s instanceof EmptySet) {
			ab802s = new EntidadeMultitecDAO().getSetLazy(this, "ab802ent",  Ab802.class);
		}
		return ab802s;
	}

	/**
	 * Direct replacement with no load, no change report and no back reference, as for setAb801s.
	 */
	public void setAb802s(Set<Ab802> ab802s) {
		this.ab802s = ab802s;
	}

	/**
	 * Registered by reflection for the ab802s join. It resolves a null set, the placeholder or an
	 * existing set in the same three ways as addToAb801s, using column ab802ent.
	 */
	public void addToAb802s(Ab802 ab) {
		if(ab == null) return;
		if (isLazy()) loadLazy();
		if(ab802s == null) 
			ab802s = new PersistSet<Ab802>(Ab802.class);
		// Skips the fetch while inLoadLazy is set; otherwise it loads the stored Ab802 children
		// before adding.
		if(ab802s instanceof EmptySet) {
			if(inLoadLazy)
				ab802s = new PersistSet<Ab802>(Ab802.class);//vazio
			else
				ab802s = new EntidadeMultitecDAO().getSetLazy(this, "ab802ent",  Ab802.class);
		}
				// Sets the back reference before the add, as in addToAb801s.
				ab.setAb80(this);
		ab802s.add(ab);
	}

	/**
	 * Same placeholder swap, keyed on child column ab803ent.
	 */
	public Set<Ab803> getAb803s() {
		if(this.isLazy())this.loadLazy();
		if(ab803s instanceof EmptySet) {
			ab803s = new EntidadeMultitecDAO().getSetLazy(this, "ab803ent",  Ab803.class);
		}
		return ab803s;
	}

	/**
	 * Direct replacement of the Ab803 set, with no back references set.
	 */
	public void setAb803s(Set<Ab803> ab803s) {
		this.ab803s = ab803s;
	}

	/**
	 * Registered by reflection for the ab803s join, with the same null, placeholder and
	 * existing-set handling, using column ab803ent.
	 */
	public void addToAb803s(Ab803 ab) {
		if(ab == null) return;
		if (isLazy()) loadLazy();
		if(ab803s == null) 
			ab803s = new PersistSet<Ab803>(Ab803.class);
		// An empty PersistSet while inLoadLazy is set; otherwise the stored Ab803 children are
		// fetched first.
		if(ab803s instanceof EmptySet) {
			if(inLoadLazy)
				ab803s = new PersistSet<Ab803>(Ab803.class);//vazio
			else
				ab803s = new EntidadeMultitecDAO().getSetLazy(this, "ab803ent",  Ab803.class);
		}
				// The back reference is set before the add.
				ab.setAb80(this);
		ab803s.add(ab);
	}

	/**
	 * Same placeholder swap, keyed on child column ab804ent.
	 */
	public Set<Ab804> getAb804s() {
		if(this.isLazy())this.loadLazy();
		if(ab804s instanceof EmptySet) {
			ab804s = new EntidadeMultitecDAO().getSetLazy(this, "ab804ent",  Ab804.class);
		}
		return ab804s;
	}

	/**
	 * Direct replacement of the Ab804 set, with no back references set.
	 */
	public void setAb804s(Set<Ab804> ab804s) {
		this.ab804s = ab804s;
	}

	/**
	 * Registered by reflection for the ab804s join, with the same three-way set handling, using
	 * column ab804ent.
	 */
	public void addToAb804s(Ab804 ab) {
		if(ab == null) return;
		if (isLazy()) loadLazy();
		if(ab804s == null) 
			ab804s = new PersistSet<Ab804>(Ab804.class);
		// An empty PersistSet while inLoadLazy is set; otherwise the stored Ab804 children are
		// fetched first.
		if(ab804s instanceof EmptySet) {
			if(inLoadLazy)
				ab804s = new PersistSet<Ab804>(Ab804.class);//vazio
			else
				ab804s = new EntidadeMultitecDAO().getSetLazy(this, "ab804ent",  Ab804.class);
		}
				// The back reference is set before the add.
				ab.setAb80(this);
		ab804s.add(ab);
	}

	/**
	 * Same placeholder swap, keyed on child column ab805ent.
	 */
	public Set<Ab805> getAb805s() {
		if(this.isLazy())this.loadLazy();
		if(ab805s instanceof EmptySet) {
			ab805s = new EntidadeMultitecDAO().getSetLazy(this, "ab805ent",  Ab805.class);
		}
		return ab805s;
	}

	/**
	 * Direct replacement of the Ab805 set, with no back references set.
	 */
	public void setAb805s(Set<Ab805> ab805s) {
		this.ab805s = ab805s;
	}

	/**
	 * Registered by reflection for the ab805s join, with the same three-way set handling, using
	 * column ab805ent.
	 */
	public void addToAb805s(Ab805 ab) {
		if(ab == null) return;
		if (isLazy()) loadLazy();
		if(ab805s == null) 
			ab805s = new PersistSet<Ab805>(Ab805.class);
		// An empty PersistSet while inLoadLazy is set; otherwise the stored Ab805 children are
		// fetched first.
		if(ab805s instanceof EmptySet) {
			if(inLoadLazy)
				ab805s = new PersistSet<Ab805>(Ab805.class);//vazio
			else
				ab805s = new EntidadeMultitecDAO().getSetLazy(this, "ab805ent",  Ab805.class);
		}
				// The back reference is set before the add.
				ab.setAb80(this);
		ab805s.add(ab);
	}

	/**
	 * Same placeholder swap, keyed on child column ab806ent.
	 */
	public Set<Ab806> getAb806s() {
		if(this.isLazy())this.loadLazy();
		if(ab806s instanceof EmptySet) {
			ab806s = new EntidadeMultitecDAO().getSetLazy(this, "ab806ent",  Ab806.class);
		}
		return ab806s;
	}

	/**
	 * Direct replacement of the Ab806 set, with no back references set.
	 */
	public void setAb806s(Set<Ab806> ab806s) {
		this.ab806s = ab806s;
	}

	/**
	 * Registered by reflection for the ab806s join, with the same three-way set handling, using
	 * column ab806ent.
	 */
	public void addToAb806s(Ab806 ab) {
		if(ab == null) return;
		if (isLazy()) loadLazy();
		if(ab806s == null) 
			ab806s = new PersistSet<Ab806>(Ab806.class);
		// An empty PersistSet while inLoadLazy is set; otherwise the stored Ab806 children are
		// fetched first.
		if(ab806s instanceof EmptySet) {
			if(inLoadLazy)
				ab806s = new PersistSet<Ab806>(Ab806.class);//vazio
			else
				ab806s = new EntidadeMultitecDAO().getSetLazy(this, "ab806ent",  Ab806.class);
		}
				// The back reference is set before the add.
				ab.setAb80(this);
		ab806s.add(ab);
	}
	/**
	 * Fills every fixed field from one result row whose columns start at baseDataIndex, where
	 * offset k holds slot k of propriedades. Fields are assigned directly, so no setter runs and
	 * no change is reported. Child sets are left as they are. Example: with baseDataIndex 3,
	 * ab80codigo comes from column 7 and ab80di from column 193.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int baseDataIndex) throws Exception {
		this.ab80id = rs.getLong(baseDataIndex + 0);
		this.ab80versao = rs.getInteger(baseDataIndex + 1);
		// aa65 and aa80 are built with no null test, so these two fields are always non-null after
		// a row load.
		this.aa65 = new Aa65(rs.getLong(baseDataIndex + 2), true);
		this.aa80 = new Aa80(rs.getLong(baseDataIndex + 3), true);
		this.ab80codigo = rs.getString(baseDataIndex + 4);
		this.ab80codaux = rs.getString(baseDataIndex + 5);
		this.ab80codrel = rs.getString(baseDataIndex + 6);
		this.ab80dtirel = rs.getDate(baseDataIndex + 7);
		this.ab80dtfrel = rs.getDate(baseDataIndex + 8);
		// Optional references read their column twice: once to test for null, which leaves the
		// field null, and once to pass the id to the new object.
		this.ab19ByAb80tipo = rs.getLong(baseDataIndex + 9) == null ? null : new Ab19(rs.getLong(baseDataIndex + 9), true);
		this.ab19ByAb80regtrib = rs.getLong(baseDataIndex + 10) == null ? null : new Ab19(rs.getLong(baseDataIndex + 10), true);
		this.ab80opcartaosat = rs.getInteger(baseDataIndex + 11);
		this.ab80opcartaonfce = rs.getString(baseDataIndex + 12);
		this.ab80nfexml = rs.getInteger(baseDataIndex + 13);
		this.ab80nfedanfe = rs.getInteger(baseDataIndex + 14);
		this.ab80b2b = rs.getInteger(baseDataIndex + 15);
		this.ab80cpvda = rs.getDate(baseDataIndex + 16);
		this.ab80cuvda = rs.getDate(baseDataIndex + 17);
		// Decimal columns are read with getDecimal even though propriedades types them as
		// Types.DOUBLE.
		this.ab80cmvda = rs.getDecimal(baseDataIndex + 18);
		this.ab80cnfvda = rs.getInteger(baseDataIndex + 19);
		this.ab80cdtvda = rs.getDate(baseDataIndex + 20);
		this.ab02ByAb80cport = rs.getLong(baseDataIndex + 21) == null ? null : new Ab02(rs.getLong(baseDataIndex + 21), true);
		this.ab19ByAb80coper = rs.getLong(baseDataIndex + 22) == null ? null : new Ab19(rs.getLong(baseDataIndex + 22), true);
		this.ab18ByAb80cpcd = rs.getLong(baseDataIndex + 23) == null ? null : new Ab18(rs.getLong(baseDataIndex + 23), true);
		this.ab31ByAb80ccondpagto = rs.getLong(baseDataIndex + 24) == null ? null : new Ab31(rs.getLong(baseDataIndex + 24), true);
		this.ab60ByAb80ctabpreco = rs.getLong(baseDataIndex + 25) == null ? null : new Ab60(rs.getLong(baseDataIndex + 25), true);
		this.ab15ByAb80cviapgto = rs.getLong(baseDataIndex + 26) == null ? null : new Ab15(rs.getLong(baseDataIndex + 26), true);
		this.ab19ByAb80cramo = rs.getLong(baseDataIndex + 27) == null ? null : new Ab19(rs.getLong(baseDataIndex + 27), true);
		this.ab80ByAb80cdespacho = rs.getLong(baseDataIndex + 28) == null ? null : new Ab80(rs.getLong(baseDataIndex + 28), true);
		this.ab80ByAb80credespacho = rs.getLong(baseDataIndex + 29) == null ? null : new Ab80(rs.getLong(baseDataIndex + 29), true);
		this.ab80cdespfrete = rs.getInteger(baseDataIndex + 30);
		this.ab80cmodfrete = rs.getInteger(baseDataIndex + 31);
		this.ab80cdespfretered = rs.getInteger(baseDataIndex + 32);
		this.ab80cabc = rs.getString(baseDataIndex + 33);
		this.ab80ctitvenc = rs.getInteger(baseDataIndex + 34);
		this.ab80cdesctxcond = rs.getDecimal(baseDataIndex + 35);
		this.ab80cdescdias = rs.getInteger(baseDataIndex + 36);
		this.ab80cdescdtbase = rs.getInteger(baseDataIndex + 37);
		this.ab80cdesctxincond = rs.getDecimal(baseDataIndex + 38);
		this.ab33 = rs.getLong(baseDataIndex + 39) == null ? null : new Ab33(rs.getLong(baseDataIndex + 39), true);
		this.ab45 = rs.getLong(baseDataIndex + 40) == null ? null : new Ab45(rs.getLong(baseDataIndex + 40), true);
		this.ab80cmsg0 = rs.getString(baseDataIndex + 41);
		this.ab80ccod0 = rs.getInteger(baseDataIndex + 42);
		this.ab19ByAb80cmsg1 = rs.getLong(baseDataIndex + 43) == null ? null : new Ab19(rs.getLong(baseDataIndex + 43), true);
		this.ab80ccod1 = rs.getInteger(baseDataIndex + 44);
		this.ab19ByAb80cmsg2 = rs.getLong(baseDataIndex + 45) == null ? null : new Ab19(rs.getLong(baseDataIndex + 45), true);
		this.ab80ccod2 = rs.getInteger(baseDataIndex + 46);
		this.ab19ByAb80cmsg3 = rs.getLong(baseDataIndex + 47) == null ? null : new Ab19(rs.getLong(baseDataIndex + 47), true);
		this.ab80ccod3 = rs.getInteger(baseDataIndex + 48);
		this.ab19ByAb80cmsg4 = rs.getLong(baseDataIndex + 49) == null ? null : new Ab19(rs.getLong(baseDataIndex + 49), true);
		this.ab80ccod4 = rs.getInteger(baseDataIndex + 50);
		this.ab80cstr0 = rs.getString(baseDataIndex + 51);
		this.ab80cstr1 = rs.getString(baseDataIndex + 52);
		this.ab80cstr2 = rs.getString(baseDataIndex + 53);
		this.ab80cstr3 = rs.getString(baseDataIndex + 54);
		this.ab80cstr4 = rs.getString(baseDataIndex + 55);
		this.ab80cvlr0 = rs.getDecimal(baseDataIndex + 56);
		this.ab80cvlr1 = rs.getDecimal(baseDataIndex + 57);
		this.ab80cvlr2 = rs.getDecimal(baseDataIndex + 58);
		this.ab80cvlr3 = rs.getDecimal(baseDataIndex + 59);
		this.ab80cvlr4 = rs.getDecimal(baseDataIndex + 60);
		this.ab80cchk0 = rs.getInteger(baseDataIndex + 61);
		this.ab80cchk1 = rs.getInteger(baseDataIndex + 62);
		this.ab80cchk2 = rs.getInteger(baseDataIndex + 63);
		this.ab80cchk3 = rs.getInteger(baseDataIndex + 64);
		this.ab80cchk4 = rs.getInteger(baseDataIndex + 65);
		this.ab80ByAb80crep0 = rs.getLong(baseDataIndex + 66) == null ? null : new Ab80(rs.getLong(baseDataIndex + 66), true);
		this.ab80ByAb80crep1 = rs.getLong(baseDataIndex + 67) == null ? null : new Ab80(rs.getLong(baseDataIndex + 67), true);
		this.ab80ByAb80crep2 = rs.getLong(baseDataIndex + 68) == null ? null : new Ab80(rs.getLong(baseDataIndex + 68), true);
		this.ab80ByAb80crep3 = rs.getLong(baseDataIndex + 69) == null ? null : new Ab80(rs.getLong(baseDataIndex + 69), true);
		this.ab80ByAb80crep4 = rs.getLong(baseDataIndex + 70) == null ? null : new Ab80(rs.getLong(baseDataIndex + 70), true);
		this.ab80ctxcom0 = rs.getDecimal(baseDataIndex + 71);
		this.ab80ctxcom1 = rs.getDecimal(baseDataIndex + 72);
		this.ab80ctxcom2 = rs.getDecimal(baseDataIndex + 73);
		this.ab80ctxcom3 = rs.getDecimal(baseDataIndex + 74);
		this.ab80ctxcom4 = rs.getDecimal(baseDataIndex + 75);
		this.ab80clcvalor = rs.getDecimal(baseDataIndex + 76);
		this.ab80clcdata = rs.getDate(baseDataIndex + 77);
		this.ab80clcvcto = rs.getDate(baseDataIndex + 78);
		this.ab80clcobs = rs.getString(baseDataIndex + 79);
		this.aa62ByAb80cccep = rs.getLong(baseDataIndex + 80) == null ? null : new Aa62(rs.getLong(baseDataIndex + 80), true);
		this.ab80ccendereco = rs.getString(baseDataIndex + 81);
		this.ab80cccomplem = rs.getString(baseDataIndex + 82);
		this.ab80ccnumero = rs.getString(baseDataIndex + 83);
		this.ab80ccbairro = rs.getString(baseDataIndex + 84);
		this.aa601ByAb80ccmunicipio = rs.getLong(baseDataIndex + 85) == null ? null : new Aa601(rs.getLong(baseDataIndex + 85), true);
		this.ab80cccp = rs.getInteger(baseDataIndex + 86);
		this.aa62ByAb80cccepcp = rs.getLong(baseDataIndex + 87) == null ? null : new Aa62(rs.getLong(baseDataIndex + 87), true);
		this.ab80ccean = rs.getString(baseDataIndex + 88);
		this.ab80ccobs = rs.getString(baseDataIndex + 89);
		this.ab80ccemail = rs.getString(baseDataIndex + 90);
		this.aa62ByAb80cecep = rs.getLong(baseDataIndex + 91) == null ? null : new Aa62(rs.getLong(baseDataIndex + 91), true);
		this.ab80ceendereco = rs.getString(baseDataIndex + 92);
		this.ab80cecomplem = rs.getString(baseDataIndex + 93);
		this.ab80cenumero = rs.getString(baseDataIndex + 94);
		this.ab80cebairro = rs.getString(baseDataIndex + 95);
		this.aa601ByAb80cemunicipio = rs.getLong(baseDataIndex + 96) == null ? null : new Aa601(rs.getLong(baseDataIndex + 96), true);
		this.aa64 = rs.getLong(baseDataIndex + 97) == null ? null : new Aa64(rs.getLong(baseDataIndex + 97), true);
		this.ab80cecp = rs.getInteger(baseDataIndex + 98);
		this.aa62ByAb80cecepcp = rs.getLong(baseDataIndex + 99) == null ? null : new Aa62(rs.getLong(baseDataIndex + 99), true);
		this.ab80ceean = rs.getString(baseDataIndex + 100);
		this.ab80ceobs = rs.getString(baseDataIndex + 101);
		this.ab80ceti = rs.getInteger(baseDataIndex + 102);
		this.ab80ceni = rs.getString(baseDataIndex + 103);
		this.ab80ceie = rs.getString(baseDataIndex + 104);
		this.ab80cniautnfe0 = rs.getString(baseDataIndex + 105);
		this.ab80cniautnfe1 = rs.getString(baseDataIndex + 106);
		this.ab80cniautnfe2 = rs.getString(baseDataIndex + 107);
		this.ab80fpcpra = rs.getDate(baseDataIndex + 108);
		this.ab80fucpra = rs.getDate(baseDataIndex + 109);
		this.ab80fmcpra = rs.getDecimal(baseDataIndex + 110);
		this.ab80fnfcpra = rs.getInteger(baseDataIndex + 111);
		this.ab80fdtcpra = rs.getDate(baseDataIndex + 112);
		this.ab02ByAb80fport = rs.getLong(baseDataIndex + 113) == null ? null : new Ab02(rs.getLong(baseDataIndex + 113), true);
		this.ab19ByAb80foper = rs.getLong(baseDataIndex + 114) == null ? null : new Ab19(rs.getLong(baseDataIndex + 114), true);
		this.ab18ByAb80fpcd = rs.getLong(baseDataIndex + 115) == null ? null : new Ab18(rs.getLong(baseDataIndex + 115), true);
		this.ab31ByAb80fcondpagto = rs.getLong(baseDataIndex + 116) == null ? null : new Ab31(rs.getLong(baseDataIndex + 116), true);
		this.ab60ByAb80ftabpreco = rs.getLong(baseDataIndex + 117) == null ? null : new Ab60(rs.getLong(baseDataIndex + 117), true);
		this.ab15ByAb80fviapgto = rs.getLong(baseDataIndex + 118) == null ? null : new Ab15(rs.getLong(baseDataIndex + 118), true);
		this.ab19ByAb80framo = rs.getLong(baseDataIndex + 119) == null ? null : new Ab19(rs.getLong(baseDataIndex + 119), true);
		this.ab80ByAb80fdespacho = rs.getLong(baseDataIndex + 120) == null ? null : new Ab80(rs.getLong(baseDataIndex + 120), true);
		this.ab80ByAb80fredespacho = rs.getLong(baseDataIndex + 121) == null ? null : new Ab80(rs.getLong(baseDataIndex + 121), true);
		this.ab80fdespfrete = rs.getInteger(baseDataIndex + 122);
		this.ab80fmodfrete = rs.getInteger(baseDataIndex + 123);
		this.ab80fdespfretered = rs.getInteger(baseDataIndex + 124);
		this.ab80fabc = rs.getString(baseDataIndex + 125);
		this.ab80fusersam = rs.getInteger(baseDataIndex + 126);
		this.ab80fdesctxcond = rs.getDecimal(baseDataIndex + 127);
		this.ab80fdescdias = rs.getInteger(baseDataIndex + 128);
		this.ab80fdescdtbase = rs.getInteger(baseDataIndex + 129);
		this.ab80fmsg0 = rs.getString(baseDataIndex + 130);
		this.ab80fcod0 = rs.getInteger(baseDataIndex + 131);
		this.ab19ByAb80fmsg1 = rs.getLong(baseDataIndex + 132) == null ? null : new Ab19(rs.getLong(baseDataIndex + 132), true);
		this.ab80fcod1 = rs.getInteger(baseDataIndex + 133);
		this.ab19ByAb80fmsg2 = rs.getLong(baseDataIndex + 134) == null ? null : new Ab19(rs.getLong(baseDataIndex + 134), true);
		this.ab80fcod2 = rs.getInteger(baseDataIndex + 135);
		this.ab19ByAb80fmsg3 = rs.getLong(baseDataIndex + 136) == null ? null : new Ab19(rs.getLong(baseDataIndex + 136), true);
		this.ab80fcod3 = rs.getInteger(baseDataIndex + 137);
		this.ab19ByAb80fmsg4 = rs.getLong(baseDataIndex + 138) == null ? null : new Ab19(rs.getLong(baseDataIndex + 138), true);
		this.ab80fcod4 = rs.getInteger(baseDataIndex + 139);
		this.ab80fstr0 = rs.getString(baseDataIndex + 140);
		this.ab80fstr1 = rs.getString(baseDataIndex + 141);
		this.ab80fstr2 = rs.getString(baseDataIndex + 142);
		this.ab80fstr3 = rs.getString(baseDataIndex + 143);
		this.ab80fstr4 = rs.getString(baseDataIndex + 144);
		this.ab80fvlr0 = rs.getDecimal(baseDataIndex + 145);
		this.ab80fvlr1 = rs.getDecimal(baseDataIndex + 146);
		this.ab80fvlr2 = rs.getDecimal(baseDataIndex + 147);
		this.ab80fvlr3 = rs.getDecimal(baseDataIndex + 148);
		this.ab80fvlr4 = rs.getDecimal(baseDataIndex + 149);
		this.ab80fchk0 = rs.getInteger(baseDataIndex + 150);
		this.ab80fchk1 = rs.getInteger(baseDataIndex + 151);
		this.ab80fchk2 = rs.getInteger(baseDataIndex + 152);
		this.ab80fchk3 = rs.getInteger(baseDataIndex + 153);
		this.ab80fchk4 = rs.getInteger(baseDataIndex + 154);
		this.ab80fccbanco = rs.getString(baseDataIndex + 155);
		this.ab80fccag = rs.getString(baseDataIndex + 156);
		this.ab80fccdigag = rs.getString(baseDataIndex + 157);
		this.ab80fcccta = rs.getString(baseDataIndex + 158);
		this.ab80fccdigcta = rs.getString(baseDataIndex + 159);
		this.ab80frural = rs.getInteger(baseDataIndex + 160);
		this.ab80fempreita = rs.getInteger(baseDataIndex + 161);
		this.ab80fcno = rs.getString(baseDataIndex + 162);
		this.ab80tstr0 = rs.getString(baseDataIndex + 163);
		this.ab80tstr1 = rs.getString(baseDataIndex + 164);
		this.ab80tvlr0 = rs.getDecimal(baseDataIndex + 165);
		this.ab80tvlr1 = rs.getDecimal(baseDataIndex + 166);
		this.ab041ByAb80tfcf = rs.getLong(baseDataIndex + 167) == null ? null : new Ab041(rs.getLong(baseDataIndex + 167), true);
		this.ab80rstr0 = rs.getString(baseDataIndex + 168);
		this.ab80rstr1 = rs.getString(baseDataIndex + 169);
		this.ab80rvlr0 = rs.getDecimal(baseDataIndex + 170);
		this.ab80rvlr1 = rs.getDecimal(baseDataIndex + 171);
		this.ab80ByAb80rsup = rs.getLong(baseDataIndex + 172) == null ? null : new Ab80(rs.getLong(baseDataIndex + 172), true);
		this.aa30ByAb80ruser = rs.getLong(baseDataIndex + 173) == null ? null : new Aa30(rs.getLong(baseDataIndex + 173), true);
		this.ab80rdepir = rs.getInteger(baseDataIndex + 174);
		this.ab80rscctxcom = rs.getDecimal(baseDataIndex + 175);
		this.ab041ByAb80rsccfbc = rs.getLong(baseDataIndex + 176) == null ? null : new Ab041(rs.getLong(baseDataIndex + 176), true);
		this.ab041ByAb80rsccfdoc = rs.getLong(baseDataIndex + 177) == null ? null : new Ab041(rs.getLong(baseDataIndex + 177), true);
		this.ab80rsccscf = rs.getInteger(baseDataIndex + 178);
		this.ab80rsccsgc = rs.getInteger(baseDataIndex + 179);
		this.ab80rsccmsg = rs.getString(baseDataIndex + 180);
		this.ab80rsccpv = rs.getInteger(baseDataIndex + 181);
		this.ab80rscclcto = rs.getInteger(baseDataIndex + 182);
		this.ab80rsccdtcred = rs.getInteger(baseDataIndex + 183);
		this.ab80ByAb80ententrega = rs.getLong(baseDataIndex + 184) == null ? null : new Ab80(rs.getLong(baseDataIndex + 184), true);
		this.ab80cli = rs.getInteger(baseDataIndex + 185);
		this.ab80for = rs.getInteger(baseDataIndex + 186);
		this.ab80trans = rs.getInteger(baseDataIndex + 187);
		this.ab80rep = rs.getInteger(baseDataIndex + 188);
		// Built with no null test, like aa65 and aa80.
		this.aa30ByAb80dn = new Aa30(rs.getLong(baseDataIndex + 189), true);
		this.ab80di = rs.getDate(baseDataIndex + 190);
		// custom fields follow the fixed columns
		PropriedadeCustom[] campos = super.getCustomFields(this.getClass());
		// A null array means the class has no custom fields, and the loop is skipped. Example:
		// with baseDataIndex 1 and two custom fields, they are read from columns 192 and 193.
		if (campos != null) {
			for (int i = 0; i < campos.length; i++) {
				// The value is read untyped (MultiSQLType.NO_TYPED) and stored by the field's
				// name, with false as the last argument.
				this.setCustomFieldValue(campos[i].getNome(), rs.getObject(baseDataIndex + 191 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	

	/**
	 * Turns a stub holding only its id into a full record. Every getter and setter calls it while
	 * isLazy() is true, except getAb80id.
	 */
	private void loadLazy() {
		try {
			// Fetches a complete instance of the runtime class by id. getValorId reads the field
			// directly, so this lookup does not call loadLazy again.
			EntidadeMultitec clasEntidadeAux = new sam.dao.kernel.EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			// A missing row is raised as an exception instead of leaving the fields empty. Being a
			// runtime exception, it is caught just below and wrapped with the message given there.
			if(clasEntidadeAux == null) throw new sam.kernel.exceptions.MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. "
					+ "Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId()+"");
			
			// ormDuplicarLazy assigns fields directly, so copying triggers no setter, no change
			// report and no further loading.
			this.ormDuplicarLazy(clasEntidadeAux);
			// Cleared only after the copy succeeds. If anything throws, the object stays lazy and
			// the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			// Every failure, including a missing row, reaches the caller as this unchecked
			// exception, with the original exception as its cause.
			throw new sam.kernel.exceptions.MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	
	/**
	 * Copies every fixed field from v, which must be an Ab80 or the cast throws
	 * ClassCastException. References and the six set fields are assigned, not cloned, so this
	 * object and v point at the same objects.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec v) {
		Ab80 valor = (Ab80) v;
		// The id is copied too, so after the copy it equals v's id.
		this.ab80id = valor.ab80id;
		this.ab80versao = valor.ab80versao;
		this.aa65 = valor.aa65;
		this.aa80 = valor.aa80;
		this.ab80codigo = valor.ab80codigo;
		this.ab80codaux = valor.ab80codaux;
		this.ab80codrel = valor.ab80codrel;
		this.ab80dtirel = valor.ab80dtirel;
		this.ab80dtfrel = valor.ab80dtfrel;
		this.ab19ByAb80tipo = valor.ab19ByAb80tipo;
		this.ab19ByAb80regtrib = valor.ab19ByAb80regtrib;
		this.ab80opcartaosat = valor.ab80opcartaosat;
		this.ab80opcartaonfce = valor.ab80opcartaonfce;
		this.ab80nfexml = valor.ab80nfexml;
		this.ab80nfedanfe = valor.ab80nfedanfe;
		this.ab80b2b = valor.ab80b2b;
		this.ab80cpvda = valor.ab80cpvda;
		this.ab80cuvda = valor.ab80cuvda;
		this.ab80cmvda = valor.ab80cmvda;
		this.ab80cnfvda = valor.ab80cnfvda;
		this.ab80cdtvda = valor.ab80cdtvda;
		this.ab02ByAb80cport = valor.ab02ByAb80cport;
		this.ab19ByAb80coper = valor.ab19ByAb80coper;
		this.ab18ByAb80cpcd = valor.ab18ByAb80cpcd;
		this.ab31ByAb80ccondpagto = valor.ab31ByAb80ccondpagto;
		this.ab60ByAb80ctabpreco = valor.ab60ByAb80ctabpreco;
		this.ab15ByAb80cviapgto = valor.ab15ByAb80cviapgto;
		this.ab19ByAb80cramo = valor.ab19ByAb80cramo;
		this.ab80ByAb80cdespacho = valor.ab80ByAb80cdespacho;
		this.ab80ByAb80credespacho = valor.ab80ByAb80credespacho;
		this.ab80cdespfrete = valor.ab80cdespfrete;
		this.ab80cmodfrete = valor.ab80cmodfrete;
		this.ab80cdespfretered = valor.ab80cdespfretered;
		this.ab80cabc = valor.ab80cabc;
		this.ab80ctitvenc = valor.ab80ctitvenc;
		this.ab80cdesctxcond = valor.ab80cdesctxcond;
		this.ab80cdescdias = valor.ab80cdescdias;
		this.ab80cdescdtbase = valor.ab80cdescdtbase;
		this.ab80cdesctxincond = valor.ab80cdesctxincond;
		this.ab33 = valor.ab33;
		this.ab45 = valor.ab45;
		this.ab80cmsg0 = valor.ab80cmsg0;
		this.ab80ccod0 = valor.ab80ccod0;
		this.ab19ByAb80cmsg1 = valor.ab19ByAb80cmsg1;
		this.ab80ccod1 = valor.ab80ccod1;
		this.ab19ByAb80cmsg2 = valor.ab19ByAb80cmsg2;
		this.ab80ccod2 = valor.ab80ccod2;
		this.ab19ByAb80cmsg3 = valor.ab19ByAb80cmsg3;
		this.ab80ccod3 = valor.ab80ccod3;
		this.ab19ByAb80cmsg4 = valor.ab19ByAb80cmsg4;
		this.ab80ccod4 = valor.ab80ccod4;
		this.ab80cstr0 = valor.ab80cstr0;
		this.ab80cstr1 = valor.ab80cstr1;
		this.ab80cstr2 = valor.ab80cstr2;
		this.ab80cstr3 = valor.ab80cstr3;
		this.ab80cstr4 = valor.ab80cstr4;
		this.ab80cvlr0 = valor.ab80cvlr0;
		this.ab80cvlr1 = valor.ab80cvlr1;
		this.ab80cvlr2 = valor.ab80cvlr2;
		this.ab80cvlr3 = valor.ab80cvlr3;
		this.ab80cvlr4 = valor.ab80cvlr4;
		this.ab80cchk0 = valor.ab80cchk0;
		this.ab80cchk1 = valor.ab80cchk1;
		this.ab80cchk2 = valor.ab80cchk2;
		this.ab80cchk3 = valor.ab80cchk3;
		this.ab80cchk4 = valor.ab80cchk4;
		this.ab80ByAb80crep0 = valor.ab80ByAb80crep0;
		this.ab80ByAb80crep1 = valor.ab80ByAb80crep1;
		this.ab80ByAb80crep2 = valor.ab80ByAb80crep2;
		this.ab80ByAb80crep3 = valor.ab80ByAb80crep3;
		this.ab80ByAb80crep4 = valor.ab80ByAb80crep4;
		this.ab80ctxcom0 = valor.ab80ctxcom0;
		this.ab80ctxcom1 = valor.ab80ctxcom1;
		this.ab80ctxcom2 = valor.ab80ctxcom2;
		this.ab80ctxcom3 = valor.ab80ctxcom3;
		this.ab80ctxcom4 = valor.ab80ctxcom4;
		this.ab80clcvalor = valor.ab80clcvalor;
		this.ab80clcdata = valor.ab80clcdata;
		this.ab80clcvcto = valor.ab80clcvcto;
		this.ab80clcobs = valor.ab80clcobs;
		this.aa62ByAb80cccep = valor.aa62ByAb80cccep;
		this.ab80ccendereco = valor.ab80ccendereco;
		this.ab80cccomplem = valor.ab80cccomplem;
		this.ab80ccnumero = valor.ab80ccnumero;
		this.ab80ccbairro = valor.ab80ccbairro;
		this.aa601ByAb80ccmunicipio = valor.aa601ByAb80ccmunicipio;
		this.ab80cccp = valor.ab80cccp;
		this.aa62ByAb80cccepcp = valor.aa62ByAb80cccepcp;
		this.ab80ccean = valor.ab80ccean;
		this.ab80ccobs = valor.ab80ccobs;
		this.ab80ccemail = valor.ab80ccemail;
		this.aa62ByAb80cecep = valor.aa62ByAb80cecep;
		this.ab80ceendereco = valor.ab80ceendereco;
		this.ab80cecomplem = valor.ab80cecomplem;
		this.ab80cenumero = valor.ab80cenumero;
		this.ab80cebairro = valor.ab80cebairro;
		this.aa601ByAb80cemunicipio = valor.aa601ByAb80cemunicipio;
		this.aa64 = valor.aa64;
		this.ab80cecp = valor.ab80cecp;
		this.aa62ByAb80cecepcp = valor.aa62ByAb80cecepcp;
		this.ab80ceean = valor.ab80ceean;
		this.ab80ceobs = valor.ab80ceobs;
		this.ab80ceti = valor.ab80ceti;
		this.ab80ceni = valor.ab80ceni;
		this.ab80ceie = valor.ab80ceie;
		this.ab80cniautnfe0 = valor.ab80cniautnfe0;
		this.ab80cniautnfe1 = valor.ab80cniautnfe1;
		this.ab80cniautnfe2 = valor.ab80cniautnfe2;
		this.ab80fpcpra = valor.ab80fpcpra;
		this.ab80fucpra = valor.ab80fucpra;
		this.ab80fmcpra = valor.ab80fmcpra;
		this.ab80fnfcpra = valor.ab80fnfcpra;
		this.ab80fdtcpra = valor.ab80fdtcpra;
		this.ab02ByAb80fport = valor.ab02ByAb80fport;
		this.ab19ByAb80foper = valor.ab19ByAb80foper;
		this.ab18ByAb80fpcd = valor.ab18ByAb80fpcd;
		this.ab31ByAb80fcondpagto = valor.ab31ByAb80fcondpagto;
		this.ab60ByAb80ftabpreco = valor.ab60ByAb80ftabpreco;
		this.ab15ByAb80fviapgto = valor.ab15ByAb80fviapgto;
		this.ab19ByAb80framo = valor.ab19ByAb80framo;
		this.ab80ByAb80fdespacho = valor.ab80ByAb80fdespacho;
		this.ab80ByAb80fredespacho = valor.ab80ByAb80fredespacho;
		this.ab80fdespfrete = valor.ab80fdespfrete;
		this.ab80fmodfrete = valor.ab80fmodfrete;
		this.ab80fdespfretered = valor.ab80fdespfretered;
		this.ab80fabc = valor.ab80fabc;
		this.ab80fusersam = valor.ab80fusersam;
		this.ab80fdesctxcond = valor.ab80fdesctxcond;
		this.ab80fdescdias = valor.ab80fdescdias;
		this.ab80fdescdtbase = valor.ab80fdescdtbase;
		this.ab80fmsg0 = valor.ab80fmsg0;
		this.ab80fcod0 = valor.ab80fcod0;
		this.ab19ByAb80fmsg1 = valor.ab19ByAb80fmsg1;
		this.ab80fcod1 = valor.ab80fcod1;
		this.ab19ByAb80fmsg2 = valor.ab19ByAb80fmsg2;
		this.ab80fcod2 = valor.ab80fcod2;
		this.ab19ByAb80fmsg3 = valor.ab19ByAb80fmsg3;
		this.ab80fcod3 = valor.ab80fcod3;
		this.ab19ByAb80fmsg4 = valor.ab19ByAb80fmsg4;
		this.ab80fcod4 = valor.ab80fcod4;
		this.ab80fstr0 = valor.ab80fstr0;
		this.ab80fstr1 = valor.ab80fstr1;
		this.ab80fstr2 = valor.ab80fstr2;
		this.ab80fstr3 = valor.ab80fstr3;
		this.ab80fstr4 = valor.ab80fstr4;
		this.ab80fvlr0 = valor.ab80fvlr0;
		this.ab80fvlr1 = valor.ab80fvlr1;
		this.ab80fvlr2 = valor.ab80fvlr2;
		this.ab80fvlr3 = valor.ab80fvlr3;
		this.ab80fvlr4 = valor.ab80fvlr4;
		this.ab80fchk0 = valor.ab80fchk0;
		this.ab80fchk1 = valor.ab80fchk1;
		this.ab80fchk2 = valor.ab80fchk2;
		this.ab80fchk3 = valor.ab80fchk3;
		this.ab80fchk4 = valor.ab80fchk4;
		this.ab80fccbanco = valor.ab80fccbanco;
		this.ab80fccag = valor.ab80fccag;
		this.ab80fccdigag = valor.ab80fccdigag;
		this.ab80fcccta = valor.ab80fcccta;
		this.ab80fccdigcta = valor.ab80fccdigcta;
		this.ab80frural = valor.ab80frural;
		this.ab80fempreita = valor.ab80fempreita;
		this.ab80fcno = valor.ab80fcno;
		this.ab80tstr0 = valor.ab80tstr0;
		this.ab80tstr1 = valor.ab80tstr1;
		this.ab80tvlr0 = valor.ab80tvlr0;
		this.ab80tvlr1 = valor.ab80tvlr1;
		this.ab041ByAb80tfcf = valor.ab041ByAb80tfcf;
		this.ab80rstr0 = valor.ab80rstr0;
		this.ab80rstr1 = valor.ab80rstr1;
		this.ab80rvlr0 = valor.ab80rvlr0;
		this.ab80rvlr1 = valor.ab80rvlr1;
		this.ab80ByAb80rsup = valor.ab80ByAb80rsup;
		this.aa30ByAb80ruser = valor.aa30ByAb80ruser;
		this.ab80rdepir = valor.ab80rdepir;
		this.ab80rscctxcom = valor.ab80rscctxcom;
		this.ab041ByAb80rsccfbc = valor.ab041ByAb80rsccfbc;
		this.ab041ByAb80rsccfdoc = valor.ab041ByAb80rsccfdoc;
		this.ab80rsccscf = valor.ab80rsccscf;
		this.ab80rsccsgc = valor.ab80rsccsgc;
		this.ab80rsccmsg = valor.ab80rsccmsg;
		this.ab80rsccpv = valor.ab80rsccpv;
		this.ab80rscclcto = valor.ab80rscclcto;
		this.ab80rsccdtcred = valor.ab80rsccdtcred;
		this.ab80ByAb80ententrega = valor.ab80ByAb80ententrega;
		this.ab80cli = valor.ab80cli;
		this.ab80for = valor.ab80for;
		this.ab80trans = valor.ab80trans;
		this.ab80rep = valor.ab80rep;
		this.aa30ByAb80dn = valor.aa30ByAb80dn;
		this.ab80di = valor.ab80di;
		// Child sets are taken as v holds them, whether still an EmptySet placeholder or already
		// loaded.
		this.ab801s = valor.ab801s;
		this.ab802s = valor.ab802s;
		this.ab803s = valor.ab803s;
		this.ab804s = valor.ab804s;
		this.ab805s = valor.ab805s;
		this.ab806s = valor.ab806s;

		// Custom fields are not plain fields, so they are not copied by the assignments above.
		// Each one reported for this class is copied from valor by name through setCustomFieldValue
		// with false as the last argument. A null array means the class has none, and the loop is
		// skipped.
		PropriedadeCustom[] atributosCustomizados = super.getCustomFields(this.getClass());
		if(atributosCustomizados != null)
			for(int i = 0; i < atributosCustomizados.length; i++)
				this.setCustomFieldValue(atributosCustomizados[i].getNome(), valor.getCustomFieldValue(atributosCustomizados[i].getNome()), false);
	}

	/**
	 * Produces one value per column in propriedades order, followed by the custom field values,
	 * for writing the row. References are reduced to ids, and Dates become java.sql.Date.
	 */
	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades. The final loop writes os[191 + i], so when custom fields
		// exist that array must have one slot per custom field after the 191 fixed ones.
		final Object[] os = new Object[ormGetPropriedades().length];
		// getAb80id does not load the record, but the getters from the next line on load a lazy
		// stub before any stored value is read.
		os[0] = getAb80id();
		os[1] = getAb80versao();
		// Only ids go out. aa65 with id 7 gives 7 for column ab80empresa, and a null reference
		// gives null.
		os[2] = (getAa65() == null ? null : getAa65().getValorId());
		os[3] = (getAa80() == null ? null : getAa80().getValorId());
		os[4] = getAb80codigo();
		os[5] = getAb80codaux();
		os[6] = getAb80codrel();
		// The same millisecond value is wrapped as java.sql.Date for the DATE column; null stays
		// null.
		os[7] = (getAb80dtirel() == null ? null : new java.sql.Date(getAb80dtirel().getTime()));
		os[8] = (getAb80dtfrel() == null ? null : new java.sql.Date(getAb80dtfrel().getTime()));
		os[9] = (getAb19ByAb80tipo() == null ? null : getAb19ByAb80tipo().getValorId());
		os[10] = (getAb19ByAb80regtrib() == null ? null : getAb19ByAb80regtrib().getValorId());
		os[11] = getAb80opcartaosat();
		os[12] = getAb80opcartaonfce();
		os[13] = getAb80nfexml();
		os[14] = getAb80nfedanfe();
		os[15] = getAb80b2b();
		os[16] = (getAb80cpvda() == null ? null : new java.sql.Date(getAb80cpvda().getTime()));
		os[17] = (getAb80cuvda() == null ? null : new java.sql.Date(getAb80cuvda().getTime()));
		// Decimal values go out unchanged.
		os[18] = getAb80cmvda();
		os[19] = getAb80cnfvda();
		os[20] = (getAb80cdtvda() == null ? null : new java.sql.Date(getAb80cdtvda().getTime()));
		os[21] = (getAb02ByAb80cport() == null ? null : getAb02ByAb80cport().getValorId());
		os[22] = (getAb19ByAb80coper() == null ? null : getAb19ByAb80coper().getValorId());
		os[23] = (getAb18ByAb80cpcd() == null ? null : getAb18ByAb80cpcd().getValorId());
		os[24] = (getAb31ByAb80ccondpagto() == null ? null : getAb31ByAb80ccondpagto().getValorId());
		os[25] = (getAb60ByAb80ctabpreco() == null ? null : getAb60ByAb80ctabpreco().getValorId());
		os[26] = (getAb15ByAb80cviapgto() == null ? null : getAb15ByAb80cviapgto().getValorId());
		os[27] = (getAb19ByAb80cramo() == null ? null : getAb19ByAb80cramo().getValorId());
		os[28] = (getAb80ByAb80cdespacho() == null ? null : getAb80ByAb80cdespacho().getValorId());
		os[29] = (getAb80ByAb80credespacho() == null ? null : getAb80ByAb80credespacho().getValorId());
		os[30] = getAb80cdespfrete();
		os[31] = getAb80cmodfrete();
		os[32] = getAb80cdespfretered();
		os[33] = getAb80cabc();
		os[34] = getAb80ctitvenc();
		os[35] = getAb80cdesctxcond();
		os[36] = getAb80cdescdias();
		os[37] = getAb80cdescdtbase();
		os[38] = getAb80cdesctxincond();
		os[39] = (getAb33() == null ? null : getAb33().getValorId());
		os[40] = (getAb45() == null ? null : getAb45().getValorId());
		os[41] = getAb80cmsg0();
		os[42] = getAb80ccod0();
		os[43] = (getAb19ByAb80cmsg1() == null ? null : getAb19ByAb80cmsg1().getValorId());
		os[44] = getAb80ccod1();
		os[45] = (getAb19ByAb80cmsg2() == null ? null : getAb19ByAb80cmsg2().getValorId());
		os[46] = getAb80ccod2();
		os[47] = (getAb19ByAb80cmsg3() == null ? null : getAb19ByAb80cmsg3().getValorId());
		os[48] = getAb80ccod3();
		os[49] = (getAb19ByAb80cmsg4() == null ? null : getAb19ByAb80cmsg4().getValorId());
		os[50] = getAb80ccod4();
		os[51] = getAb80cstr0();
		os[52] = getAb80cstr1();
		os[53] = getAb80cstr2();
		os[54] = getAb80cstr3();
		os[55] = getAb80cstr4();
		os[56] = getAb80cvlr0();
		os[57] = getAb80cvlr1();
		os[58] = getAb80cvlr2();
		os[59] = getAb80cvlr3();
		os[60] = getAb80cvlr4();
		os[61] = getAb80cchk0();
		os[62] = getAb80cchk1();
		os[63] = getAb80cchk2();
		os[64] = getAb80cchk3();
		os[65] = getAb80cchk4();
		os[66] = (getAb80ByAb80crep0() == null ? null : getAb80ByAb80crep0().getValorId());
		os[67] = (getAb80ByAb80crep1() == null ? null : getAb80ByAb80crep1().getValorId());
		os[68] = (getAb80ByAb80crep2() == null ? null : getAb80ByAb80crep2().getValorId());
		os[69] = (getAb80ByAb80crep3() == null ? null : getAb80ByAb80crep3().getValorId());
		os[70] = (getAb80ByAb80crep4() == null ? null : getAb80ByAb80crep4().getValorId());
		os[71] = getAb80ctxcom0();
		os[72] = getAb80ctxcom1();
		os[73] = getAb80ctxcom2();
		os[74] = getAb80ctxcom3();
		os[75] = getAb80ctxcom4();
		os[76] = getAb80clcvalor();
		os[77] = (getAb80clcdata() == null ? null : new java.sql.Date(getAb80clcdata().getTime()));
		os[78] = (getAb80clcvcto() == null ? null : new java.sql.Date(getAb80clcvcto().getTime()));
		os[79] = getAb80clcobs();
		os[80] = (getAa62ByAb80cccep() == null ? null : getAa62ByAb80cccep().getValorId());
		os[81] = getAb80ccendereco();
		os[82] = getAb80cccomplem();
		os[83] = getAb80ccnumero();
		os[84] = getAb80ccbairro();
		os[85] = (getAa601ByAb80ccmunicipio() == null ? null : getAa601ByAb80ccmunicipio().getValorId());
		os[86] = getAb80cccp();
		os[87] = (getAa62ByAb80cccepcp() == null ? null : getAa62ByAb80cccepcp().getValorId());
		os[88] = getAb80ccean();
		os[89] = getAb80ccobs();
		os[90] = getAb80ccemail();
		os[91] = (getAa62ByAb80cecep() == null ? null : getAa62ByAb80cecep().getValorId());
		os[92] = getAb80ceendereco();
		os[93] = getAb80cecomplem();
		os[94] = getAb80cenumero();
		os[95] = getAb80cebairro();
		os[96] = (getAa601ByAb80cemunicipio() == null ? null : getAa601ByAb80cemunicipio().getValorId());
		os[97] = (getAa64() == null ? null : getAa64().getValorId());
		os[98] = getAb80cecp();
		os[99] = (getAa62ByAb80cecepcp() == null ? null : getAa62ByAb80cecepcp().getValorId());
		os[100] = getAb80ceean();
		os[101] = getAb80ceobs();
		os[102] = getAb80ceti();
		os[103] = getAb80ceni();
		os[104] = getAb80ceie();
		os[105] = getAb80cniautnfe0();
		os[106] = getAb80cniautnfe1();
		os[107] = getAb80cniautnfe2();
		os[108] = (getAb80fpcpra() == null ? null : new java.sql.Date(getAb80fpcpra().getTime()));
		os[109] = (getAb80fucpra() == null ? null : new java.sql.Date(getAb80fucpra().getTime()));
		os[110] = getAb80fmcpra();
		os[111] = getAb80fnfcpra();
		os[112] = (getAb80fdtcpra() == null ? null : new java.sql.Date(getAb80fdtcpra().getTime()));
		os[113] = (getAb02ByAb80fport() == null ? null : getAb02ByAb80fport().getValorId());
		os[114] = (getAb19ByAb80foper() == null ? null : getAb19ByAb80foper().getValorId());
		os[115] = (getAb18ByAb80fpcd() == null ? null : getAb18ByAb80fpcd().getValorId());
		os[116] = (getAb31ByAb80fcondpagto() == null ? null : getAb31ByAb80fcondpagto().getValorId());
		os[117] = (getAb60ByAb80ftabpreco() == null ? null : getAb60ByAb80ftabpreco().getValorId());
		os[118] = (getAb15ByAb80fviapgto() == null ? null : getAb15ByAb80fviapgto().getValorId());
		os[119] = (getAb19ByAb80framo() == null ? null : getAb19ByAb80framo().getValorId());
		os[120] = (getAb80ByAb80fdespacho() == null ? null : getAb80ByAb80fdespacho().getValorId());
		os[121] = (getAb80ByAb80fredespacho() == null ? null : getAb80ByAb80fredespacho().getValorId());
		os[122] = getAb80fdespfrete();
		os[123] = getAb80fmodfrete();
		os[124] = getAb80fdespfretered();
		os[125] = getAb80fabc();
		os[126] = getAb80fusersam();
		os[127] = getAb80fdesctxcond();
		os[128] = getAb80fdescdias();
		os[129] = getAb80fdescdtbase();
		os[130] = getAb80fmsg0();
		os[131] = getAb80fcod0();
		os[132] = (getAb19ByAb80fmsg1() == null ? null : getAb19ByAb80fmsg1().getValorId());
		os[133] = getAb80fcod1();
		os[134] = (getAb19ByAb80fmsg2() == null ? null : getAb19ByAb80fmsg2().getValorId());
		os[135] = getAb80fcod2();
		os[136] = (getAb19ByAb80fmsg3() == null ? null : getAb19ByAb80fmsg3().getValorId());
		os[137] = getAb80fcod3();
		os[138] = (getAb19ByAb80fmsg4() == null ? null : getAb19ByAb80fmsg4().getValorId());
		os[139] = getAb80fcod4();
		os[140] = getAb80fstr0();
		os[141] = getAb80fstr1();
		os[142] = getAb80fstr2();
		os[143] = getAb80fstr3();
		os[144] = getAb80fstr4();
		os[145] = getAb80fvlr0();
		os[146] = getAb80fvlr1();
		os[147] = getAb80fvlr2();
		os[148] = getAb80fvlr3();
		os[149] = getAb80fvlr4();
		os[150] = getAb80fchk0();
		os[151] = getAb80fchk1();
		os[152] = getAb80fchk2();
		os[153] = getAb80fchk3();
		os[154] = getAb80fchk4();
		os[155] = getAb80fccbanco();
		os[156] = getAb80fccag();
		os[157] = getAb80fccdigag();
		os[158] = getAb80fcccta();
		os[159] = getAb80fccdigcta();
		os[160] = getAb80frural();
		os[161] = getAb80fempreita();
		os[162] = getAb80fcno();
		os[163] = getAb80tstr0();
		os[164] = getAb80tstr1();
		os[165] = getAb80tvlr0();
		os[166] = getAb80tvlr1();
		os[167] = (getAb041ByAb80tfcf() == null ? null : getAb041ByAb80tfcf().getValorId());
		os[168] = getAb80rstr0();
		os[169] = getAb80rstr1();
		os[170] = getAb80rvlr0();
		os[171] = getAb80rvlr1();
		os[172] = (getAb80ByAb80rsup() == null ? null : getAb80ByAb80rsup().getValorId());
		os[173] = (getAa30ByAb80ruser() == null ? null : getAa30ByAb80ruser().getValorId());
		os[174] = getAb80rdepir();
		os[175] = getAb80rscctxcom();
		os[176] = (getAb041ByAb80rsccfbc() == null ? null : getAb041ByAb80rsccfbc().getValorId());
		os[177] = (getAb041ByAb80rsccfdoc() == null ? null : getAb041ByAb80rsccfdoc().getValorId());
		os[178] = getAb80rsccscf();
		os[179] = getAb80rsccsgc();
		os[180] = getAb80rsccmsg();
		os[181] = getAb80rsccpv();
		os[182] = getAb80rscclcto();
		os[183] = getAb80rsccdtcred();
		os[184] = (getAb80ByAb80ententrega() == null ? null : getAb80ByAb80ententrega().getValorId());
		os[185] = getAb80cli();
		os[186] = getAb80for();
		os[187] = getAb80trans();
		os[188] = getAb80rep();
		os[189] = (getAa30ByAb80dn() == null ? null : getAa30ByAb80dn().getValorId());
		os[190] = (getAb80di() == null ? null : new java.sql.Date(getAb80di().getTime()));
		// Custom values follow the fixed ones by position: with two custom fields they fill
		// os[191] and os[192].
		final PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				os[191 + i] = getCustomFieldValue(customFields[i].getNome());
			}
		}
		return os;
	}

	/**
	 * Names the primary key column, which is slot 0 of propriedades.
	 */
	@Override
	public String getCampoId() {
		return "ab80id";
	}

	/**
	 * Reads the field directly and never loads. Setters and loadLazy rely on that to check for an
	 * id without recursion.
	 */
	@Override
	public Long getValorId() {
		return this.ab80id;
	}

	/**
	 * Same assignment as setAb80id, with no load and no change report.
	 */
	@Override
	public void ormSetValorId(final Long ab80id) {
		this.ab80id = ab80id;
	}

	/**
	 * Names the version column, slot 1 of propriedades.
	 */
	@Override
	public String ormGetCampoVersao() {
		return "ab80versao";
	}

	/**
	 * Goes through setAb80versao, so it loads a lazy stub and reports change 2 when the id is set
	 * and the version differs.
	 */
	@Override
	public void ormSetValorVersao(final int i) {
		setAb80versao(i);
	}

	/**
	 * Reads the field without loading and unboxes it into an int.
	 */
	@Override
	public int ormGetValorVersao() {
		return this.ab80versao;
	}

	/**
	 * The plain array when the class has no custom fields. Otherwise it returns whatever
	 * criaPropriedadesAgrupadas builds from it, and ormGetValores takes its length from that
	 * result.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(getClass()) != null) return criaPropriedadesAgrupadas(this.propriedades);
		return this.propriedades;
	}

	/**
	 * The name returned for id generation of this entity.
	 */
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	/**
	 * Maps position i to itself: key position 0 gives 0, which is ab80id's slot.
	 */
	@Override
	public int ormGetIndexId(final int i) {
		return 0 + i;
	}

    /**
     * Builds one Relacionamento per join: 51 single references, then the six child sets. Each
     * entry gets a join name, a sample entity of the other side, this side's column, the other
     * side's key column and the public method to call with the joined object.
     */
    private List<Relacionamento> criaRelacionamentos() {

        // 57 is the exact count: 51 references plus 6 child sets.
        List<Relacionamento> relacionamentos = new ArrayList<>(57);

        try {
            Relacionamento relacionamento = new Relacionamento();

            /**
             * METODOS PARA RELACIONAMENTOS *
             */
            // aa65
            relacionamento = new Relacionamento();
            // getMethod searches public methods of the runtime class, including those inherited
            // from here. Renaming or changing the parameter type of a setter makes it throw
            // NoSuchMethodException, which the catch below rethrows as a RuntimeException.
            relacionamento.setJoinName("aa65");
            relacionamento.setEntidadeDoParametro(new Aa65());
            // The join column is ab80empresa although the field is aa65; likewise ab80ent feeds
            // aa80 below.
            relacionamento.setColunaObjeto("ab80empresa");
            relacionamento.setColunaParametro("aa65id");
            relacionamento.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
            relacionamentos.add(relacionamento);

            // aa80
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa80");
            relacionamento.setEntidadeDoParametro(new Aa80());
            relacionamento.setColunaObjeto("ab80ent");
            relacionamento.setColunaParametro("aa80id");
            relacionamento.setMetodo(getClass().getMethod("setAa80", Aa80Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80tipo
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80tipo");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80tipo");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80tipo", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80regtrib
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80regtrib");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80regtrib");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80regtrib", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab02ByAb80cport
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab02ByAb80cport");
            relacionamento.setEntidadeDoParametro(new Ab02());
            relacionamento.setColunaObjeto("ab80cport");
            relacionamento.setColunaParametro("ab02id");
            relacionamento.setMetodo(getClass().getMethod("setAb02ByAb80cport", Ab02Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80coper
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80coper");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80coper");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80coper", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab18ByAb80cpcd
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab18ByAb80cpcd");
            relacionamento.setEntidadeDoParametro(new Ab18());
            relacionamento.setColunaObjeto("ab80cpcd");
            relacionamento.setColunaParametro("ab18id");
            relacionamento.setMetodo(getClass().getMethod("setAb18ByAb80cpcd", Ab18Base.class));
            relacionamentos.add(relacionamento);

            // ab31ByAb80ccondpagto
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab31ByAb80ccondpagto");
            relacionamento.setEntidadeDoParametro(new Ab31());
            relacionamento.setColunaObjeto("ab80ccondpagto");
            relacionamento.setColunaParametro("ab31id");
            relacionamento.setMetodo(getClass().getMethod("setAb31ByAb80ccondpagto", Ab31Base.class));
            relacionamentos.add(relacionamento);

            // ab60ByAb80ctabpreco
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab60ByAb80ctabpreco");
            relacionamento.setEntidadeDoParametro(new Ab60());
            relacionamento.setColunaObjeto("ab80ctabpreco");
            relacionamento.setColunaParametro("ab60id");
            relacionamento.setMetodo(getClass().getMethod("setAb60ByAb80ctabpreco", Ab60Base.class));
            relacionamentos.add(relacionamento);

            // ab15ByAb80cviapgto
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab15ByAb80cviapgto");
            relacionamento.setEntidadeDoParametro(new Ab15());
            relacionamento.setColunaObjeto("ab80cviapgto");
            relacionamento.setColunaParametro("ab15id");
            relacionamento.setMetodo(getClass().getMethod("setAb15ByAb80cviapgto", Ab15Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80cramo
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80cramo");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80cramo");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80cramo", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80cdespacho
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByAb80cdespacho");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80cdespacho");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80cdespacho", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80credespacho
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByAb80credespacho");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80credespacho");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80credespacho", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // ab33
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab33");
            relacionamento.setEntidadeDoParametro(new Ab33());
            // Joins through column ab80cdesctxcondvar, which backs field ab33.
            relacionamento.setColunaObjeto("ab80cdesctxcondvar");
            relacionamento.setColunaParametro("ab33id");
            relacionamento.setMetodo(getClass().getMethod("setAb33", Ab33Base.class));
            relacionamentos.add(relacionamento);

            // ab45
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab45");
            relacionamento.setEntidadeDoParametro(new Ab45());
            // Joins through column ab80cbanco, which backs field ab45.
            relacionamento.setColunaObjeto("ab80cbanco");
            relacionamento.setColunaParametro("ab45id");
            relacionamento.setMetodo(getClass().getMethod("setAb45", Ab45Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80cmsg1
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80cmsg1");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80cmsg1");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80cmsg1", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80cmsg2
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80cmsg2");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80cmsg2");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80cmsg2", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80cmsg3
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80cmsg3");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80cmsg3");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80cmsg3", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80cmsg4
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80cmsg4");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80cmsg4");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80cmsg4", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80crep0
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByAb80crep0");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80crep0");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80crep0", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80crep1
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByAb80crep1");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80crep1");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80crep1", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80crep2
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByAb80crep2");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80crep2");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80crep2", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80crep3
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByAb80crep3");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80crep3");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80crep3", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80crep4
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByAb80crep4");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80crep4");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80crep4", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // aa62ByAb80cccep
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa62ByAb80cccep");
            relacionamento.setEntidadeDoParametro(new Aa62());
            relacionamento.setColunaObjeto("ab80cccep");
            relacionamento.setColunaParametro("aa62id");
            relacionamento.setMetodo(getClass().getMethod("setAa62ByAb80cccep", Aa62Base.class));
            relacionamentos.add(relacionamento);

            // aa601ByAb80ccmunicipio
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa601ByAb80ccmunicipio");
            relacionamento.setEntidadeDoParametro(new Aa601());
            relacionamento.setColunaObjeto("ab80ccmunicipio");
            relacionamento.setColunaParametro("aa601id");
            relacionamento.setMetodo(getClass().getMethod("setAa601ByAb80ccmunicipio", Aa601Base.class));
            relacionamentos.add(relacionamento);

            // aa62ByAb80cccepcp
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa62ByAb80cccepcp");
            relacionamento.setEntidadeDoParametro(new Aa62());
            relacionamento.setColunaObjeto("ab80cccepcp");
            relacionamento.setColunaParametro("aa62id");
            relacionamento.setMetodo(getClass().getMethod("setAa62ByAb80cccepcp", Aa62Base.class));
            relacionamentos.add(relacionamento);

            // aa62ByAb80cecep
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa62ByAb80cecep");
            relacionamento.setEntidadeDoParametro(new Aa62());
            relacionamento.setColunaObjeto("ab80cecep");
            relacionamento.setColunaParametro("aa62id");
            relacionamento.setMetodo(getClass().getMethod("setAa62ByAb80cecep", Aa62Base.class));
            relacionamentos.add(relacionamento);

            // aa601ByAb80cemunicipio
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa601ByAb80cemunicipio");
            relacionamento.setEntidadeDoParametro(new Aa601());
            relacionamento.setColunaObjeto("ab80cemunicipio");
            relacionamento.setColunaParametro("aa601id");
            relacionamento.setMetodo(getClass().getMethod("setAa601ByAb80cemunicipio", Aa601Base.class));
            relacionamentos.add(relacionamento);

            // aa64
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa64");
            relacionamento.setEntidadeDoParametro(new Aa64());
            // Joins through column ab80ceregiao, which backs field aa64.
            relacionamento.setColunaObjeto("ab80ceregiao");
            relacionamento.setColunaParametro("aa64id");
            relacionamento.setMetodo(getClass().getMethod("setAa64", Aa64Base.class));
            relacionamentos.add(relacionamento);

            // aa62ByAb80cecepcp
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa62ByAb80cecepcp");
            relacionamento.setEntidadeDoParametro(new Aa62());
            relacionamento.setColunaObjeto("ab80cecepcp");
            relacionamento.setColunaParametro("aa62id");
            relacionamento.setMetodo(getClass().getMethod("setAa62ByAb80cecepcp", Aa62Base.class));
            relacionamentos.add(relacionamento);

            // ab02ByAb80fport
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab02ByAb80fport");
            relacionamento.setEntidadeDoParametro(new Ab02());
            relacionamento.setColunaObjeto("ab80fport");
            relacionamento.setColunaParametro("ab02id");
            relacionamento.setMetodo(getClass().getMethod("setAb02ByAb80fport", Ab02Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80foper
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80foper");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80foper");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80foper", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab18ByAb80fpcd
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab18ByAb80fpcd");
            relacionamento.setEntidadeDoParametro(new Ab18());
            relacionamento.setColunaObjeto("ab80fpcd");
            relacionamento.setColunaParametro("ab18id");
            relacionamento.setMetodo(getClass().getMethod("setAb18ByAb80fpcd", Ab18Base.class));
            relacionamentos.add(relacionamento);

            // ab31ByAb80fcondpagto
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab31ByAb80fcondpagto");
            relacionamento.setEntidadeDoParametro(new Ab31());
            relacionamento.setColunaObjeto("ab80fcondpagto");
            relacionamento.setColunaParametro("ab31id");
            relacionamento.setMetodo(getClass().getMethod("setAb31ByAb80fcondpagto", Ab31Base.class));
            relacionamentos.add(relacionamento);

            // ab60ByAb80ftabpreco
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab60ByAb80ftabpreco");
            relacionamento.setEntidadeDoParametro(new Ab60());
            relacionamento.setColunaObjeto("ab80ftabpreco");
            relacionamento.setColunaParametro("ab60id");
            relacionamento.setMetodo(getClass().getMethod("setAb60ByAb80ftabpreco", Ab60Base.class));
            relacionamentos.add(relacionamento);

            // ab15ByAb80fviapgto
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab15ByAb80fviapgto");
            relacionamento.setEntidadeDoParametro(new Ab15());
            relacionamento.setColunaObjeto("ab80fviapgto");
            relacionamento.setColunaParametro("ab15id");
            relacionamento.setMetodo(getClass().getMethod("setAb15ByAb80fviapgto", Ab15Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80framo
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80framo");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80framo");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80framo", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80fdespacho
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByAb80fdespacho");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80fdespacho");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80fdespacho", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80fredespacho
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByAb80fredespacho");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80fredespacho");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80fredespacho", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80fmsg1
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80fmsg1");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80fmsg1");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80fmsg1", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80fmsg2
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80fmsg2");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80fmsg2");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80fmsg2", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80fmsg3
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80fmsg3");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80fmsg3");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80fmsg3", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab19ByAb80fmsg4
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab19ByAb80fmsg4");
            relacionamento.setEntidadeDoParametro(new Ab19());
            relacionamento.setColunaObjeto("ab80fmsg4");
            relacionamento.setColunaParametro("ab19id");
            relacionamento.setMetodo(getClass().getMethod("setAb19ByAb80fmsg4", Ab19Base.class));
            relacionamentos.add(relacionamento);

            // ab041ByAb80tfcf
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab041ByAb80tfcf");
            relacionamento.setEntidadeDoParametro(new Ab041());
            relacionamento.setColunaObjeto("ab80tfcf");
            relacionamento.setColunaParametro("ab041id");
            relacionamento.setMetodo(getClass().getMethod("setAb041ByAb80tfcf", Ab041Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80rsup
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByAb80rsup");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80rsup");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80rsup", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // aa30ByAb80ruser
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa30ByAb80ruser");
            relacionamento.setEntidadeDoParametro(new Aa30());
            relacionamento.setColunaObjeto("ab80ruser");
            relacionamento.setColunaParametro("aa30id");
            relacionamento.setMetodo(getClass().getMethod("setAa30ByAb80ruser", Aa30Base.class));
            relacionamentos.add(relacionamento);

            // ab041ByAb80rsccfbc
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab041ByAb80rsccfbc");
            relacionamento.setEntidadeDoParametro(new Ab041());
            relacionamento.setColunaObjeto("ab80rsccfbc");
            relacionamento.setColunaParametro("ab041id");
            relacionamento.setMetodo(getClass().getMethod("setAb041ByAb80rsccfbc", Ab041Base.class));
            relacionamentos.add(relacionamento);

            // ab041ByAb80rsccfdoc
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab041ByAb80rsccfdoc");
            relacionamento.setEntidadeDoParametro(new Ab041());
            relacionamento.setColunaObjeto("ab80rsccfdoc");
            relacionamento.setColunaParametro("ab041id");
            relacionamento.setMetodo(getClass().getMethod("setAb041ByAb80rsccfdoc", Ab041Base.class));
            relacionamentos.add(relacionamento);

            // ab80ByAb80ententrega
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab80ByAb80ententrega");
            relacionamento.setEntidadeDoParametro(new Ab80());
            relacionamento.setColunaObjeto("ab80ententrega");
            relacionamento.setColunaParametro("ab80id");
            relacionamento.setMetodo(getClass().getMethod("setAb80ByAb80ententrega", Ab80Base.class));
            relacionamentos.add(relacionamento);

            // aa30ByAb80dn
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("aa30ByAb80dn");
            relacionamento.setEntidadeDoParametro(new Aa30());
            relacionamento.setColunaObjeto("ab80dn");
            relacionamento.setColunaParametro("aa30id");
            relacionamento.setMetodo(getClass().getMethod("setAa30ByAb80dn", Aa30Base.class));
            relacionamentos.add(relacionamento);

            // ab801s
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab801s");
            // Only the six child-set entries are marked cascade, and ormGetRelacionamentosCascade
            // returns exactly these.
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Ab801());
            // For child sets the direction flips: this side offers ab80id and the child matches on
            // ab801ent, the same column getSetLazy uses.
            relacionamento.setColunaObjeto("ab80id");
            relacionamento.setColunaParametro("ab801ent");
            // The adder is looked up with the sample entity's class, Ab801, as parameter type,
            // which matches addToAb801s(Ab801).
            relacionamento.setMetodo(
                    getClass().getMethod("addToAb801s", relacionamento.getEntidadeDoParametro().getClass()));
            relacionamentos.add(relacionamento);

            // ab802s
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab802s");
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Ab802());
            relacionamento.setColunaObjeto("ab80id");
            relacionamento.setColunaParametro("ab802ent");
            relacionamento.setMetodo(
                    getClass().getMethod("addToAb802s", relacionamento.getEntidadeDoParametro().getClass()));
            relacionamentos.add(relacionamento);

            // ab803s
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab803s");
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Ab803());
            relacionamento.setColunaObjeto("ab80id");
            relacionamento.setColunaParametro("ab803ent");
            relacionamento.setMetodo(
                    getClass().getMethod("addToAb803s", relacionamento.getEntidadeDoParametro().getClass()));
            relacionamentos.add(relacionamento);

            // ab804s
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab804s");
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Ab804());
            relacionamento.setColunaObjeto("ab80id");
            relacionamento.setColunaParametro("ab804ent");
            relacionamento.setMetodo(
                    getClass().getMethod("addToAb804s", relacionamento.getEntidadeDoParametro().getClass()));
            relacionamentos.add(relacionamento);

            // ab805s
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab805s");
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Ab805());
            relacionamento.setColunaObjeto("ab80id");
            relacionamento.setColunaParametro("ab805ent");
            relacionamento.setMetodo(
                    getClass().getMethod("addToAb805s", relacionamento.getEntidadeDoParametro().getClass()));
            relacionamentos.add(relacionamento);

            // ab806s
            relacionamento = new Relacionamento();
            relacionamento.setJoinName("ab806s");
            relacionamento.setCascadeJoin(true);
            relacionamento.setEntidadeDoParametro(new Ab806());
            relacionamento.setColunaObjeto("ab80id");
            relacionamento.setColunaParametro("ab806ent");
            relacionamento.setMetodo(
                    getClass().getMethod("addToAb806s", relacionamento.getEntidadeDoParametro().getClass()));
            relacionamentos.add(relacionamento);

            /**
             * FIM METODOS PARA RELACIONAMENTOS *
             */
        } catch (Exception ex) {

            // Any reflection failure aborts the whole list; no partial list is returned.
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
        }
        // Wrapped as unmodifiable: calling add or remove on the cached list throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(relacionamentos);
    }

    /**
     * Builds the list on the first call and returns that same cached instance afterwards.
     */
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins == null)
            joins = criaRelacionamentos();
        return joins;
    }

    /**
     * Reads the set fields directly, so nothing is loaded or fetched here. A set still holding its
     * EmptySet placeholder is skipped, since nothing was loaded into or added to it.
     */
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        List<Collection> list = new ArrayList<Collection>();
        if (!(ab801s instanceof EmptySet))
            list.add(ab801s);
        if (!(ab802s instanceof EmptySet))
            list.add(ab802s);
        if (!(ab803s instanceof EmptySet))
            list.add(ab803s);
        if (!(ab804s instanceof EmptySet))
            list.add(ab804s);
        if (!(ab805s instanceof EmptySet))
            list.add(ab805s);
        if (!(ab806s instanceof EmptySet))
            list.add(ab806s);
        return list;
    }

    /**
     * Compares names ignoring case: 'AA65' finds the aa65 entry. It returns null when nothing
     * matches, including for a null name, since equalsIgnoreCase(null) is false.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
        if (joins == null)
            joins = criaRelacionamentos();
        for (Relacionamento r : joins) {
            if (r.getJoinName().equalsIgnoreCase(joinName))
                return r;
        }
        return null;
    }

    /**
     * Returns a new list on each call, holding the six child-set entries from the cached list.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null)
            joins = criaRelacionamentos();
        List<Relacionamento> list = new ArrayList<Relacionamento>();
        for (Relacionamento r : joins) {
            if (r.isCascadeJoin())
                list.add(r);
        }
        return list;
    }

    /**
     * Equality is by business key, not by ab80id: two records match when their aa65 ids, aa80 ids
     * and ab80codigo all match.
     */
    @Override
    public boolean equals(Object obj) {
        // Loads this object first because the fields below are read directly. comp is read through
        // getters, which load it in turn.
        if (isLazy())
            loadLazy();
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Requires the exact same runtime class, so instances of two different subclasses never
        // compare equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Ab80 comp = (Ab80) obj;
        // Two null aa65 values match. Two aa65 objects match when both ids are null or the ids are
        // equal: ids 7 and 7 pass, while 7 and null fail.
        if (aa65 == null) {
            if (comp.getAa65() != null)
                return false;
        } else {
            if (comp.getAa65() == null) {
                return false;
            } else {
                if (aa65.getValorId() == null) {
                    if (comp.getAa65().getValorId() != null)
                        return false;
                } else {
                    if (!aa65.getValorId().equals(comp.getAa65().getValorId()))
                        return false;
                }
            }
        }
        // Same null and id rules as for aa65, applied to aa80.
        if (aa80 == null) {
            if (comp.getAa80() != null)
                return false;
        } else {
            if (comp.getAa80() == null) {
                return false;
            } else {
                if (aa80.getValorId() == null) {
                    if (comp.getAa80().getValorId() != null)
                        return false;
                } else {
                    if (!aa80.getValorId().equals(comp.getAa80().getValorId()))
                        return false;
                }
            }
        }
        // Compares codes with String.equals, so case matters: 'A1' and 'a1' differ.
        if (ab80codigo == null) {
            if (comp.getAb80codigo() != null)
                return false;
        } else if (!ab80codigo.equals(comp.getAb80codigo()))
            return false;
        // ab80id and every other column are ignored. Records with ids 1 and 2 but the same three
        // key parts are equal.
        return true;
    }

    /**
     * Built from the same three parts as equals, so equal records hash alike. Example: aa65 id 1,
     * aa80 id 20 and code X hash the string '120X'; a missing part adds nothing.
     */
    @Override
    public int hashCode() {
        // Loads first so a stub hashes by its stored key, not by empty fields.
        if (isLazy())
            loadLazy();
        StringBuffer buffer = new StringBuffer("");
        // The cast to Object lets the conditional mix a Long and a String; append then writes the
        // Long's decimal text.
        buffer.append(aa65 != null && aa65.getValorId() != null ? (Object) aa65.getValorId() : "");
        buffer.append(aa80 != null && aa80.getValorId() != null ? (Object) aa80.getValorId() : "");
        buffer.append(ab80codigo == null ? "" : ab80codigo);
        return buffer.toString().hashCode();
    }

    /**
     * Lists each fixed column as name=value joined by ';', e.g.
     * ab80id=5;ab80versao=1;ab80empresa=7. References show as ids, since the values come from
     * ormGetValores.
     */
    @Override
    public String toString() {
        if (isLazy())
            loadLazy();
        int index = 0;
        StringBuilder builder = new StringBuilder();
        // This may hold custom values after slot 190, but the loop walks only the 191 fixed names,
        // so custom fields are not printed.
        Object valores[] = ormGetValores();
        for (PropriedadeVO pvo : propriedades) {
            if (index != 0)
                builder.append(";");
            builder.append(pvo.getNome()).append("=").append(valores[index]);
            index++;
        }

        return builder.toString();
    }

    /**
     * Empty here, so no check runs at this level and the method never throws.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {

    }
}
