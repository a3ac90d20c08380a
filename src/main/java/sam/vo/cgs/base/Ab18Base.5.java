package sam.vo.cgs.base;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.vo.cadastro.Aa65;
import cadastro.Ab02;
import cadastro.Ab041;
import cadastro.Ab11;
import cadastro.Ab13;
import cadastro.Ab14;
import cadastro.Ab15;
import cadastro.Ab16;
import cadastro.Ab17;
import cadastro.Ab18;
import cadastro.Ab182;
import cadastro.Ab183;
import cadastro.Ab19;
import cadastro.Ab40;
import cadastro.Ab45;
import cadastro.Ab49;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;

public abstract class Ab18Base extends EntidadeMultitec {

	protected Long ab18id;
	protected Integer ab18versao;
	protected Aa65 aa65;
	protected String ab18codigo;
	protected String ab18descr;
	protected Integer ab18oper;
	protected Integer ab18tipooper;
	protected Integer ab18st;
	protected Ab15 ab15ByAb18doctipo;
	protected Decimal ab18percunit;
	protected Ab18 ab18;
	protected Ab02 ab02;
	protected Ab19 ab19ByAb18operacao;
	protected Ab15 ab15ByAb18viapgto;
	protected Ab19 ab19ByAb18natoper;
	protected Ab041 ab041ByAb18fcd;
	protected Ab041 ab041ByAb18fmd;
	protected Ab041 ab041ByAb18fcode;
	protected Ab15 ab15ByAb18tiposcf;
	protected Ab45 ab45;
	protected Ab49 ab49ByAb18codlctscf;
	protected Ab49 ab49ByAb18codlctscfq;
	protected Integer ab18cpovlrscf;
	protected Integer ab18cpobasedescscf;
	protected Integer ab18zerarfrete;
	protected Integer ab18elimprev;
	protected Integer ab18txcomis;
	protected Integer ab18gerarprev;
	protected Integer ab18sce;
	protected Ab59 ab59ByAb18codmovent;
	protected Ab59 ab59ByAb18codmoveent;
	protected Ab59 ab59ByAb18codmovb;
	protected Ab59 ab59ByAb18codmoveb;
	protected Ab59 ab59ByAb18codmovs;
	protected Ab59 ab59ByAb18codmove;
	protected Ab54 ab54ByAb18state;
	protected Ab54 ab54ByAb18stater;
	protected Ab19 ab19ByAb18locale;
	protected Ab19 ab19ByAb18localer;
	protected Integer ab18formula;
	protected Ab54 ab54ByAb18stat;
	protected Ab19 ab19ByAb18local;
	protected String ab18lote;
	protected String ab18serie;
	protected Ab80 ab80ByAb18entfixa;
	protected Integer ab18consresplan;
	protected Integer ab18exibestoque;
	protected Ab80 ab80ByAb18entesp;
	protected Integer ab18verestped;
	protected Integer ab18codconsumo;
	protected Integer ab18ci;
	protected Integer ab18origemcred;
	protected Integer ab18clasreceita;
	protected Ab19 ab19ByAb18codbccred;
	protected Ab19 ab19ByAb18csosnb;
	protected Ab19 ab19ByAb18cstb;
	protected Ab19 ab19ByAb18cstipi;
	protected String ab18codenqlegal;
	protected Ab19 ab19ByAb18cstpis;
	protected Ab19 ab19ByAb18cstcofins;
	protected Ab13 ab13ByAb18cfop;
	protected Integer ab18uffiscal;
	protected Integer ab18motdeso;
	protected Integer ab18aprov;
	protected Integer ab18dtentrega;
	protected Ab40 ab40ByAb18natitem;
	protected Ab40 ab40ByAb18natseguro;
	protected Ab40 ab40ByAb18natoutras;
	protected Ab40 ab40ByAb18natfrete;
	protected String ab18marca;
	protected String ab18numero;
	protected String ab18especie;
	protected Integer ab18convmonet;
	protected Integer ab18imprdtes;
	protected Integer ab18emisdoc;
	protected Integer ab18emisfat;
	protected Integer ab18emisoe;
	protected Integer ab18emisrot;
	protected Integer ab18ls;
	protected Integer ab18slf;
	protected Ab17 ab17ByAb18pfcd;
	protected Integer ab18scf;
	protected Integer ab18scc;
	protected Integer ab18sgc;
	protected Ab16 ab16ByAb18pccd;
	protected Integer ab18sgtir;
	protected Integer ab18si;
	protected Integer ab18nfp;
	protected Integer ab18fci;
	protected String ab18obs;
	protected String ab18obsdoc;
	protected String ab18obsfisco;
	protected String ab18obscontrib;
	protected Integer ab18coditem;
	protected Integer ab18codantst;
	protected Integer ab18apuripi;
	protected Ab11 ab11ByAb18subitem1;
	protected Ab11 ab11ByAb18subitem2;
	protected Ab19 ab19ByAb18dipamb;
	protected Ab14 ab14;
	protected Ab19 ab19ByAb18sitdoc;
	protected Integer ab18transposse;
	protected Integer ab18ipi1parc;
	protected Integer ab18icmsst1parc;
	protected Integer ab18frete1parc;
	protected Integer ab18quitarped;
	protected Integer ab18procitensatend;
	protected Decimal ab18percpedatend;
	protected Integer ab18ajustpedentparc;
	protected Integer ab18ultpreco;
	protected Integer ab18docvlrzero;
	protected Ab041 ab041ByAb18retfmd;
	protected Ab13 ab13ByAb18retcfop;
	protected String ab18du;
	protected Integer ab18nv;
	protected Set<Ab182> ab182s;
	protected Set<Ab183> ab183s;

	public String getAb18du() {
		// Each getter loads the lazy entity first, so reading any property of a reference-only
		// instance fetches its full row.
		if (isLazy())
			loadLazy();
		return ab18du;
	}

	public void setAb18du(String ab18du) {
		// Lazy state is loaded before the comparison, otherwise the old value would still be
		// unloaded and a real change could go unreported or be overwritten later by the load.
		if (isLazy())
			loadLazy();
		// A change is reported only for entities that already have an id and only when the value
		// actually differs, so new records and same-value assignments record nothing; 145 is this
		// property's change index and must stay matched to it.
		if (getValorId() != null && !isEquals(this.ab18du, ab18du))
			informeAlteracao(145);
		this.ab18du = ab18du;
	}

	public Integer getAb18nv() {
		if (isLazy())
			loadLazy();
		return ab18nv;
	}

	public void setAb18nv(Integer ab18nv) {
		if (isLazy())
			loadLazy();
		// Same rule as setAb18du with change index 146; the indices for the two properties must
		// stay distinct.
		if (getValorId() != null && !isEquals(this.ab18nv, ab18nv))
			informeAlteracao(146);
		this.ab18nv = ab18nv;
	}

	public Set<Ab182> getAb182s() {

		if (isLazy())
			loadLazy();

		// The collection is fetched on first access and then cached in the field, so later calls
		// return the same set; a set given through the setter is returned as is unless it is an
		// EmptySet.
		if (ab182s instanceof EmptySet)
			ab182s = new EntidadeMultitecDAO().getSetLazy(this, "ab182pcd", Ab182.class);

		return ab182s;
	}

	/**
	 * Assigns the set directly without loading lazy state or reporting a change, and without
	 * setting the back-reference on the children it contains.
	 */
	public void setAb182s(Set<Ab182> ab182s) {
		this.ab182s = ab182s;
	}

	public void addToAb182s(Ab182 ab) {

		// Null children are ignored silently rather than stored in the set.
		if (ab == null)
			return;

		// A null set, as left by setAb182s(null), is replaced by an empty PersistSet without
		// querying, so children already stored are not loaded into it.
		if (ab182s == null)
			ab182s = new PersistSet<Ab182>(Ab182.class);
		// An EmptySet marks a collection that has not been fetched yet. During lazy loading a
		// fresh PersistSet is used so the load does not trigger another query against this same
		// entity; otherwise the stored rows are fetched first, so the new child is added alongside
		// them instead of replacing them.
		if (ab182s instanceof EmptySet) {
			if (inLoadLazy)
				ab182s = new PersistSet<Ab182>(Ab182.class);
			else
				ab182s =
						new EntidadeMultitecDAO().getSetLazy(this, "ab182pcd", Ab182.class);
		}

		// The back-reference is set before insertion so the child points to this parent before it
		// becomes part of the set.
		ab.setAb18(this);

		ab182s.add(ab);
	}

	public Set<Ab183> getAb183s() {

		if (isLazy())
			loadLazy();

		// Same fetch-on-first-access rule as getAb182s, using the ab183pcd link.
		if (ab183s instanceof EmptySet)
			ab183s = new EntidadeMultitecDAO().getSetLazy(this, "ab183pcd", Ab183.class);

		return ab183s;
	}

	public void setAb183s(Set<Ab183> ab183s) {
		this.ab183s = ab183s;
	}

	public void addToAb183s(Ab183 ab) {

		if (ab == null)
			return;

		if (ab183s == null)
			ab183s = new PersistSet<Ab183>(Ab183.class);
		// Same rule as addToAb182s: no query while lazy loading is in progress, otherwise the
		// stored rows are fetched before the new child is added.
		if (ab183s instanceof EmptySet) {
			if (inLoadLazy)
				ab183s = new PersistSet<Ab183>(Ab183.class);
			else
				ab183s =
						new EntidadeMultitecDAO().getSetLazy(this, "ab183pcd", Ab183.class);
		}

		ab.setAb18(this);

		ab183s.add(ab);
	}

	@Override
	public void ormQueryCreate(IResultSetControl rsControl, int field) throws Exception {

		// Columns are read strictly in declaration order starting at the caller's offset, so
		// inserting, removing or reordering any read shifts every later field onto the wrong
		// column; the SELECT that feeds this must list columns in exactly this sequence.
		int field2 = field + 0;

		ab18id = rsControl.getLong(field2++);
		ab18versao = rsControl.getInteger(field2++);
		// This reference is built without a null check, so a null in this column still yields an
		// Aa65 instance rather than null; the same holds for the document type reference read a
		// few columns later.
		aa65 = new Aa65(rsControl.getLong(field2++), true);
		ab18codigo = rsControl.getString(field2++);
		ab18descr = rsControl.getString(field2++);
		ab18oper = rsControl.getInteger(field2++);
		ab18tipooper = rsControl.getInteger(field2++);
		ab18st = rsControl.getInteger(field2++);
		ab15ByAb18doctipo = new Ab15(rsControl.getLong(field2++), true);
		ab18percunit = rsControl.getDecimal(field2++);
		// Nullable foreign keys become null when the column is null, otherwise a lazy reference
		// built from the id alone; field2 is advanced on a separate line because the index is read
		// twice in the expression.
		ab18 =
				rsControl.getLong(field2) == null ? null : new Ab18(rsControl.getLong(field2), true);
		field2++;
		ab02 =
				rsControl.getLong(field2) == null ? null : new Ab02(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18operacao =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab15ByAb18viapgto =
				rsControl.getLong(field2) == null ? null : new Ab15(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18natoper =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab041ByAb18fcd =
				rsControl.getLong(field2) == null ? null : new Ab041(rsControl.getLong(field2), true);
		field2++;
		ab041ByAb18fmd =
				rsControl.getLong(field2) == null ? null : new Ab041(rsControl.getLong(field2), true);
		field2++;
		ab041ByAb18fcode =
				rsControl.getLong(field2) == null ? null : new Ab041(rsControl.getLong(field2), true);
		field2++;
		ab15ByAb18tiposcf =
				rsControl.getLong(field2) == null ? null : new Ab15(rsControl.getLong(field2), true);
		field2++;
		ab45 =
				rsControl.getLong(field2) == null ? null : new Ab45(rsControl.getLong(field2), true);
		field2++;
		ab49ByAb18codlctscf =
				rsControl.getLong(field2) == null ? null : new Ab49(rsControl.getLong(field2), true);
		field2++;
		ab49ByAb18codlctscfq =
				rsControl.getLong(field2) == null ? null : new Ab49(rsControl.getLong(field2), true);
		field2++;
		ab18cpovlrscf = rsControl.getInteger(field2++);
		ab18cpobasedescscf = rsControl.getInteger(field2++);
		ab18zerarfrete = rsControl.getInteger(field2++);
		ab18elimprev = rsControl.getInteger(field2++);
		ab18txcomis = rsControl.getInteger(field2++);
		ab18gerarprev = rsControl.getInteger(field2++);
		ab18sce = rsControl.getInteger(field2++);
		ab59ByAb18codmovent =
				rsControl.getLong(field2) == null ? null : new Ab59(rsControl.getLong(field2), true);
		field2++;
		ab59ByAb18codmoveent =
				rsControl.getLong(field2) == null ? null : new Ab59(rsControl.getLong(field2), true);
		field2++;
		ab59ByAb18codmovb =
				rsControl.getLong(field2) == null ? null : new Ab59(rsControl.getLong(field2), true);
		field2++;
		ab59ByAb18codmoveb =
				rsControl.getLong(field2) == null ? null : new Ab59(rsControl.getLong(field2), true);
		field2++;
		ab59ByAb18codmovs =
				rsControl.getLong(field2) == null ? null : new Ab59(rsControl.getLong(field2), true);
		field2++;
		ab59ByAb18codmove =
				rsControl.getLong(field2) == null ? null : new Ab59(rsControl.getLong(field2), true);
		field2++;
		ab54ByAb18state =
				rsControl.getLong(field2) == null ? null : new Ab54(rsControl.getLong(field2), true);
		field2++;
		ab54ByAb18stater =
				rsControl.getLong(field2) == null ? null : new Ab54(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18locale =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18localer =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab18formula = rsControl.getInteger(field2++);
		ab54ByAb18stat =
				rsControl.getLong(field2) == null ? null : new Ab54(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18local =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab18lote = rsControl.getString(field2++);
		ab18serie = rsControl.getString(field2++);
		ab80ByAb18entfixa =
				rsControl.getLong(field2) == null ? null : new Ab80(rsControl.getLong(field2), true);
		field2++;
		ab18consresplan = rsControl.getInteger(field2++);
		ab18exibestoque = rsControl.getInteger(field2++);
		ab80ByAb18entesp =
				rsControl.getLong(field2) == null ? null : new Ab80(rsControl.getLong(field2), true);
		field2++;
		ab18verestped = rsControl.getInteger(field2++);
		ab18codconsumo = rsControl.getInteger(field2++);
		ab18ci = rsControl.getInteger(field2++);
		ab18origemcred = rsControl.getInteger(field2++);
		ab18clasreceita = rsControl.getInteger(field2++);
		ab19ByAb18codbccred =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18csosnb =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18cstb =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18cstipi =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab18codenqlegal = rsControl.getString(field2++);
		ab19ByAb18cstpis =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18cstcofins =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab13ByAb18cfop =
				rsControl.getLong(field2) == null ? null : new Ab13(rsControl.getLong(field2), true);
		field2++;
		ab18uffiscal = rsControl.getInteger(field2++);
		ab18motdeso = rsControl.getInteger(field2++);
		ab18aprov = rsControl.getInteger(field2++);
		ab18dtentrega = rsControl.getInteger(field2++);
		ab40ByAb18natitem =
				rsControl.getLong(field2) == null ? null : new Ab40(rsControl.getLong(field2), true);
		field2++;
		ab40ByAb18natseguro =
				rsControl.getLong(field2) == null ? null : new Ab40(rsControl.getLong(field2), true);
		field2++;
		ab40ByAb18natoutras =
				rsControl.getLong(field2) == null ? null : new Ab40(rsControl.getLong(field2), true);
		field2++;
		ab40ByAb18natfrete =
				rsControl.getLong(field2) == null ? null : new Ab40(rsControl.getLong(field2), true);
		field2++;
		ab18marca = rsControl.getString(field2++);
		ab18numero = rsControl.getString(field2++);
		ab18especie = rsControl.getString(field2++);
		ab18convmonet = rsControl.getInteger(field2++);
		ab18imprdtes = rsControl.getInteger(field2++);
		ab18emisdoc = rsControl.getInteger(field2++);
		ab18emisfat = rsControl.getInteger(field2++);
		ab18emisoe = rsControl.getInteger(field2++);
		ab18emisrot = rsControl.getInteger(field2++);
		ab18ls = rsControl.getInteger(field2++);
		ab18slf = rsControl.getInteger(field2++);
		ab17ByAb18pfcd =
				rsControl.getLong(field2) == null ? null : new Ab17(rsControl.getLong(field2), true);
		field2++;
		ab18scf = rsControl.getInteger(field2++);
		ab18scc = rsControl.getInteger(field2++);
		ab18sgc = rsControl.getInteger(field2++);
		ab16ByAb18pccd =
				rsControl.getLong(field2) == null ? null : new Ab16(rsControl.getLong(field2), true);
		field2++;
		ab18sgtir = rsControl.getInteger(field2++);
		ab18si = rsControl.getInteger(field2++);
		ab18nfp = rsControl.getInteger(field2++);
		ab18fci = rsControl.getInteger(field2++);
		ab18obs = rsControl.getString(field2++);
		ab18obsdoc = rsControl.getString(field2++);
		ab18obsfisco = rsControl.getString(field2++);
		ab18obscontrib = rsControl.getString(field2++);
		ab18coditem = rsControl.getInteger(field2++);
		ab18codantst = rsControl.getInteger(field2++);
		ab18apuripi = rsControl.getInteger(field2++);/* 95 */
		ab11ByAb18subitem1 =
				rsControl.getLong(field2) == null ? null : new Ab11(rsControl.getLong(field2), true);
		field2++;
		ab11ByAb18subitem2 =
				rsControl.getLong(field2) == null ? null : new Ab11(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18dipamb =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab14 =
				rsControl.getLong(field2) == null ? null : new Ab14(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18sitdoc =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);

		// The increment at the start of this line closes the previous nullable reference read;
		// dropping it would make the transposse flag read the sitdoc column.
		field2++;ab18transposse=rsControl.getInteger(field2++);
		ab18ipi1parc=rsControl.getInteger(field2++);
		ab18icmsst1parc=rsControl.getInteger(field2++);
		ab18frete1parc=rsControl.getInteger(field2++);
		ab18quitarped=rsControl.getInteger(field2++);
		ab18procitensatend=rsControl.getInteger(field2++);
		ab18percpedatend=rsControl.getDecimal(field2++);
		ab18ajustpedentparc=rsControl.getInteger(field2++);
		ab18ultpreco=rsControl.getInteger(field2++);
		ab18docvlrzero=rsControl.getInteger(field2++);

		ab041ByAb18retfmd =
				rsControl.getLong(field2) == null ? null : new Ab041(rsControl.getLong(field2), true);
		field2++;
		ab13ByAb18retcfop =
				rsControl.getLong(field2) == null ? null : new Ab13(rsControl.getLong(field2), true);
		field2++;
		ab16ByAb18retpccd =
				rsControl.getLong(field2) == null ? null : new Ab16(rsControl.getLong(field2), true);

		field2++;
		ab17ByAb18retpfcd =
				rsControl.getLong(field2) == null ? null : new Ab17(rsControl.getLong(field2), true);
		field2++;
		ab18retobs = rsControl.getString(field2++);
		ab19ByAb18retdipamb =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab18retorno = rsControl.getInteger(field2++);
		ab18retreg = rsControl.getInteger(field2++);
		ab19ByAb18retnatoper =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18retcsosnb =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18retcstb =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18retcstipi =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab18retcodenqlegal = rsControl.getString(field2++);
		ab19ByAb18retcstpis =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18retcstcofins =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab18retref = rsControl.getInteger(field2++);
		ab59ByAb18codmovrb =
				rsControl.getLong(field2) == null ? null : new Ab59(rsControl.getLong(field2), true);
		field2++;
		ab59ByAb18codmoverb =
				rsControl.getLong(field2) == null ? null : new Ab59(rsControl.getLong(field2), true);
		field2++;
		ab59ByAb18codmovre =
				rsControl.getLong(field2) == null ? null : new Ab59(rsControl.getLong(field2), true);
		field2++;
		ab59ByAb18codmovere =
				rsControl.getLong(field2) == null ? null : new Ab59(rsControl.getLong(field2), true);
		field2++;
		ab18tipooperst = rsControl.getInteger(field2++);
		ab18consfinal = rsControl.getInteger(field2++);
		ab18presenca = rsControl.getInteger(field2++);
		ab18nfe = rsControl.getInteger(field2++);
		ab18requerped = rsControl.getInteger(field2++);
		ab18mparcped = rsControl.getInteger(field2++);
		ab18requeroc = rsControl.getInteger(field2++);
		ab19ByAb18cfps =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab19ByAb18tiposerv =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab18tipoiss = rsControl.getInteger(field2++);
		ab19ByAb18recol =
				rsControl.getLong(field2) == null ? null : new Ab19(rsControl.getLong(field2), true);
		field2++;
		ab18idm = rsControl.getString(field2++);
		// The creation date and the two values after it are the last fixed columns; anything
		// appended to the fixed layout goes after ab18nv and before the custom fields.
		ab18di = rsControl.getDate(field2++);

		ab18du = rsControl.getString(field2++);
		ab18nv = rsControl.getInteger(field2++);

		// custom fields follow the fixed columns
		PropriedadeCustom[] patrs = super.getCustomFields(this.getClass());
		// Custom fields are read only after every fixed column, so their values start at the index
		// left in field2; adding a fixed column without advancing field2 would misalign every
		// custom value.
		if (patrs != null) {
			// Custom values are read untyped and passed with false, in the order given by
			// getCustomFields, which must match the order of the custom columns in the query.
			for (int t = 0; t < patrs.length; t++)
				setCustomFieldValue(patrs[t].getNome(), rsControl.getObject(field2++, MultiSQLType.NO_TYPED),
				  	false);
		}
	}

}
