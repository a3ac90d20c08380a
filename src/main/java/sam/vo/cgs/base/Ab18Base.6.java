package sam.vo.cgs.base;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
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
import cadastro.Ab19;
import cadastro.Ab40;
import cadastro.Ab45;
import cadastro.Ab49;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;

/**
 * Base entity that holds the persisted columns and associations of Ab18. Instances may start out
 * lazy, carrying only an id, until loadLazy copies the full record from the database.
 */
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
	protected Ab16 ab16ByAb18retpccd;
	protected Ab17 ab17ByAb18retpfcd;
	protected String ab18retobs;

	/**
	 * Lazy loading fetches the complete record by this class and id, copies its fields onto this
	 * object, and only then clears isLazy. If the lookup or the copy fails, isLazy stays true, so
	 * a later access can retry.
	 */
	private void loadLazy() {
		try {
			// The lookup uses getClass(), not Ab18Base, so a subclass loads its own concrete type.
			// The cast in ormDuplicarLazy needs that result to be an Ab18.
			EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			// A null result means no row has this id. It is turned into an exception so the object
			// never ends up marked loaded with empty fields.
			if (instancia == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			ormDuplicarLazy(instancia);
			// This is cleared only after every field has been copied. Setting it earlier would let
			// readers treat a half-filled object as complete.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Copies every mapped field from objt onto this object by reference. Associated entities end
	 * up shared between both instances, not duplicated. objt must be an Ab18, or the cast throws
	 * ClassCastException.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec objt) {
		Ab18 entity = (Ab18) objt;
		// The id and version are copied along with everything else. A new mapped column must be
		// added both as a field and as a line in this list, or it stays null on objects loaded
		// lazily.
		ab18id = entity.ab18id;
		ab18versao = entity.ab18versao;
		aa65 = entity.aa65;
		ab18codigo = entity.ab18codigo;
		ab18descr = entity.ab18descr;
		ab18oper = entity.ab18oper;
		ab18tipooper = entity.ab18tipooper;
		ab18st = entity.ab18st;
		ab15ByAb18doctipo = entity.ab15ByAb18doctipo;
		ab18percunit = entity.ab18percunit;
		// ab18 refers to another record of the same type. It is copied as a reference, so loading
		// this record does not load that one.
		ab18 = entity.ab18;
		ab02 = entity.ab02;
		ab19ByAb18operacao = entity.ab19ByAb18operacao;
		ab15ByAb18viapgto = entity.ab15ByAb18viapgto;
		ab19ByAb18natoper = entity.ab19ByAb18natoper;
		ab041ByAb18fcd = entity.ab041ByAb18fcd;
		ab041ByAb18fmd = entity.ab041ByAb18fmd;
		ab041ByAb18fcode = entity.ab041ByAb18fcode;
		ab15ByAb18tiposcf = entity.ab15ByAb18tiposcf;
		ab45 = entity.ab45;
		ab49ByAb18codlctscf = entity.ab49ByAb18codlctscf;
		ab49ByAb18codlctscfq = entity.ab49ByAb18codlctscfq;
		ab18cpovlrscf = entity.ab18cpovlrscf;
		ab18cpobasedescscf = entity.ab18cpobasedescscf;
		ab18zerarfrete = entity.ab18zerarfrete;
		ab18elimprev = entity.ab18elimprev;
		ab18txcomis = entity.ab18txcomis;
		ab18gerarprev = entity.ab18gerarprev;
		ab18sce = entity.ab18sce;
		ab59ByAb18codmovent = entity.ab59ByAb18codmovent;
		ab59ByAb18codmoveent = entity.ab59ByAb18codmoveent;
		ab59ByAb18codmovb = entity.ab59ByAb18codmovb;
		ab59ByAb18codmoveb = entity.ab59ByAb18codmoveb;
		ab59ByAb18codmovs = entity.ab59ByAb18codmovs;
		ab59ByAb18codmove = entity.ab59ByAb18codmove;
		ab54ByAb18state = entity.ab54ByAb18state;
		ab54ByAb18stater = entity.ab54ByAb18stater;
		ab19ByAb18locale = entity.ab19ByAb18locale;
		ab19ByAb18localer = entity.ab19ByAb18localer;
		ab18formula = entity.ab18formula;
		ab54ByAb18stat = entity.ab54ByAb18stat;
		ab19ByAb18local = entity.ab19ByAb18local;
		ab18lote = entity.ab18lote;
		ab18serie = entity.ab18serie;
		ab80ByAb18entfixa = entity.ab80ByAb18entfixa;
		ab18consresplan = entity.ab18consresplan;
		ab18exibestoque = entity.ab18exibestoque;
		ab80ByAb18entesp = entity.ab80ByAb18entesp;
		ab18verestped = entity.ab18verestped;
		ab18codconsumo = entity.ab18codconsumo;
		ab18ci = entity.ab18ci;
		ab18origemcred = entity.ab18origemcred;
		ab18clasreceita = entity.ab18clasreceita;
		ab19ByAb18codbccred = entity.ab19ByAb18codbccred;
		ab19ByAb18csosnb = entity.ab19ByAb18csosnb;
		ab19ByAb18cstb = entity.ab19ByAb18cstb;
		ab19ByAb18cstipi = entity.ab19ByAb18cstipi;
		ab18codenqlegal = entity.ab18codenqlegal;
		ab19ByAb18cstpis = entity.ab19ByAb18cstpis;
		ab19ByAb18cstcofins = entity.ab19ByAb18cstcofins;
		ab13ByAb18cfop = entity.ab13ByAb18cfop;
		ab18uffiscal = entity.ab18uffiscal;
		ab18motdeso = entity.ab18motdeso;
		ab18aprov = entity.ab18aprov;
		ab18dtentrega = entity.ab18dtentrega;
		ab40ByAb18natitem = entity.ab40ByAb18natitem;
		ab40ByAb18natseguro = entity.ab40ByAb18natseguro;
		ab40ByAb18natoutras = entity.ab40ByAb18natoutras;
		ab40ByAb18natfrete = entity.ab40ByAb18natfrete;
		ab18marca = entity.ab18marca;
		ab18numero = entity.ab18numero;
		ab18especie = entity.ab18especie;
		ab18convmonet = entity.ab18convmonet;
		ab18imprdtes = entity.ab18imprdtes;
		ab18emisdoc = entity.ab18emisdoc;
		ab18emisfat = entity.ab18emisfat;
		ab18emisoe = entity.ab18emisoe;
		ab18emisrot = entity.ab18emisrot;
		ab18ls = entity.ab18ls;
		ab18slf = entity.ab18slf;
		ab17ByAb18pfcd = entity.ab17ByAb18pfcd;
		ab18scf = entity.ab18scf;
		ab18scc = entity.ab18scc;
		ab18sgc = entity.ab18sgc;
		ab16ByAb18pccd = entity.ab16ByAb18pccd;
		ab18sgtir = entity.ab18sgtir;
		ab18si = entity.ab18si;
		ab18nfp = entity.ab18nfp;
		ab18fci = entity.ab18fci;
		ab18obs = entity.ab18obs;
		ab18obsdoc = entity.ab18obsdoc;
		ab18obsfisco = entity.ab18obsfisco;
		ab18obscontrib = entity.ab18obscontrib;
		ab18coditem = entity.ab18coditem;
		ab18codantst = entity.ab18codantst;
		ab18apuripi = entity.ab18apuripi;
		ab11ByAb18subitem1 = entity.ab11ByAb18subitem1;
		ab11ByAb18subitem2 = entity.ab11ByAb18subitem2;
		ab19ByAb18dipamb = entity.ab19ByAb18dipamb;
		ab14 = entity.ab14;
		ab19ByAb18sitdoc = entity.ab19ByAb18sitdoc;
		ab18transposse = entity.ab18transposse;
		ab18ipi1parc = entity.ab18ipi1parc;
		ab18icmsst1parc = entity.ab18icmsst1parc;
		ab18frete1parc = entity.ab18frete1parc;
		ab18quitarped = entity.ab18quitarped;
		ab18procitensatend = entity.ab18procitensatend;
		ab18percpedatend = entity.ab18percpedatend;
		ab18ajustpedentparc = entity.ab18ajustpedentparc;
		ab18ultpreco = entity.ab18ultpreco;
		ab18docvlrzero = entity.ab18docvlrzero;
		ab041ByAb18retfmd = entity.ab041ByAb18retfmd;
		ab13ByAb18retcfop = entity.ab13ByAb18retcfop;
		ab16ByAb18retpccd = entity.ab16ByAb18retpccd;
		ab17ByAb18retpfcd = entity.ab17ByAb18retpfcd;
		ab18retobs = entity.ab18retobs;
		ab19ByAb18retdipamb = entity.ab19ByAb18retdipamb;
		ab18retorno = entity.ab18retorno;
		ab18retreg = entity.ab18retreg;
		ab19ByAb18retnatoper = entity.ab19ByAb18retnatoper;
		ab19ByAb18retcsosnb = entity.ab19ByAb18retcsosnb;
		ab19ByAb18retcstb = entity.ab19ByAb18retcstb;
		ab19ByAb18retcstipi = entity.ab19ByAb18retcstipi;
		ab18retcodenqlegal = entity.ab18retcodenqlegal;
		ab19ByAb18retcstpis = entity.ab19ByAb18retcstpis;
		ab19ByAb18retcstcofins = entity.ab19ByAb18retcstcofins;
		ab18retref = entity.ab18retref;
		ab59ByAb18codmovrb = entity.ab59ByAb18codmovrb;
		ab59ByAb18codmoverb = entity.ab59ByAb18codmoverb;
		ab59ByAb18codmovre = entity.ab59ByAb18codmovre;
		ab59ByAb18codmovere = entity.ab59ByAb18codmovere;
		ab18tipooperst = entity.ab18tipooperst;
		ab18consfinal = entity.ab18consfinal;
		ab18presenca = entity.ab18presenca;
		ab18nfe = entity.ab18nfe;
		ab18requerped = entity.ab18requerped;
		ab18mparcped = entity.ab18mparcped;
		ab18requeroc = entity.ab18requeroc;
		ab19ByAb18cfps = entity.ab19ByAb18cfps;
		ab19ByAb18tiposerv = entity.ab19ByAb18tiposerv;
		ab18tipoiss = entity.ab18tipoiss;
		ab19ByAb18recol = entity.ab19ByAb18recol;
		ab18idm = entity.ab18idm;
		ab18di = entity.ab18di;
		ab18du = entity.ab18du;
		ab18nv = entity.ab18nv;
		ab182s = entity.ab182s;
		ab183s = entity.ab183s;

		// Custom properties are handled after the fixed fields. Each value is read and written
		// back under the same name with the third argument false, so the custom-field values are
		// passed through the object's own setter. A null array is skipped, so types without custom
		// properties just keep their fixed fields.
		PropriedadeCustom[] CustomFields = super.getCustomFields(getClass());
		if (CustomFields != null)
			for (int i = 0; i < CustomFields.length; i++)
				setCustomFieldValue(CustomFields[i].getNome(), getCustomFieldValue(CustomFields[i].getNome()), false);

	}

}
