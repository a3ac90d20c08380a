package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import sam.types.EntidadeMultitec;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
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

/**
 * Base for the Ab18 entity. It builds, by reflection, the table of joins this entity has with
 * other entities and with its own child collections.
 */
@SuppressWarnings("all")
public abstract class Ab18Base extends EntidadeMultitec {
	/**
	 * Cria a lista e adiciona os relacionamentos com seus respectivos métodos.
	 * @return a lista de relacionamentos (não modificável)
	 */
	private List<Relacionamento> criaRelacionamentos() {
		// The capacity only sizes the backing array. It does not limit the number of entries, and
		// adding more just grows the list.
		List<Relacionamento> lista = new ArrayList<Relacionamento>(66);
		Relacionamento entidade = null;
		try {
			entidade = new Relacionamento();
			entidade = new Relacionamento();
			entidade.setJoinName("aa65");
			// The parameter entity is a fresh, empty instance of the target type. The join only
			// uses its type, not any data in it.
			entidade.setEntidadeDoParametro(new Aa65());
			// In a many-to-one entry, colunaObjeto is the foreign-key column on ab18 and
			// colunaParametro is the key of the referenced entity.
			entidade.setColunaObjeto("ab18empresa");
			entidade.setColunaParametro("aa65id");
			// getMethod is called on the runtime class, so a subclass may supply or override the
			// setter. Only public methods are found, including inherited ones. The parameter type
			// must match the declared one exactly, here Aa65Base and not Aa65; otherwise
			// NoSuchMethodException is raised and wrapped below.
			entidade.setMetodo(this.getClass().getMethod("setAa65", new Class[]{Aa65Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			// When ab18 has several columns that point at the same entity (Ab15 here, also Ab19,
			// Ab041, Ab49, Ab54, Ab59, Ab40, Ab80, Ab11, Ab13, Ab16, Ab17), the "By<column>"
			// suffix keeps each joinName and setter distinct. Two entries with the same joinName
			// would be ambiguous.
			entidade.setJoinName("ab15ByAb18doctipo");
			entidade.setEntidadeDoParametro(new Ab15());
			entidade.setColunaObjeto("ab18doctipo");
			entidade.setColunaParametro("ab15id");
			entidade.setMetodo(this.getClass().getMethod("setAb15ByAb18doctipo", new Class[]{Ab15Base.class}));
			lista.add(entidade);

			// This is a self-join: ab18pcd refers to another Ab18 row through ab18id. The setter
			// takes Ab18Base, so any Ab18 subclass can be passed.
			entidade = new Relacionamento();
			entidade.setJoinName("ab18");
			entidade.setEntidadeDoParametro(new Ab18());
			entidade.setColunaObjeto("ab18pcd");
			entidade.setColunaParametro("ab18id");
			// The lookup uses the base type Ab18Base, matching the declared parameter of setAb18.
			entidade.setMetodo(this.getClass().getMethod("setAb18", new Class[]{Ab18Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab02");
			entidade.setEntidadeDoParametro(new Ab02());
			entidade.setColunaObjeto("ab18port");
			entidade.setColunaParametro("ab02id");
			entidade.setMetodo(this.getClass().getMethod("setAb02", new Class[]{Ab02Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18operacao");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18operacao");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18operacao", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab15ByAb18viapgto");
			entidade.setEntidadeDoParametro(new Ab15());
			entidade.setColunaObjeto("ab18viapgto");
			entidade.setColunaParametro("ab15id");
			entidade.setMetodo(this.getClass().getMethod("setAb15ByAb18viapgto", new Class[]{Ab15Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18natoper");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18natoper");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18natoper", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			// Three columns of ab18 (fcd, fmd, fcode) point at Ab041, and later retfmd does as
			// well. Each has its own joinName and setter.
			entidade.setJoinName("ab041ByAb18fcd");
			entidade.setEntidadeDoParametro(new Ab041());
			entidade.setColunaObjeto("ab18fcd");
			entidade.setColunaParametro("ab041id");
			entidade.setMetodo(this.getClass().getMethod("setAb041ByAb18fcd", new Class[]{Ab041Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab041ByAb18fmd");
			entidade.setEntidadeDoParametro(new Ab041());
			entidade.setColunaObjeto("ab18fmd");
			entidade.setColunaParametro("ab041id");
			entidade.setMetodo(this.getClass().getMethod("setAb041ByAb18fmd", new Class[]{Ab041Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab041ByAb18fcode");
			entidade.setEntidadeDoParametro(new Ab041());
			entidade.setColunaObjeto("ab18fcode");
			entidade.setColunaParametro("ab041id");
			entidade.setMetodo(this.getClass().getMethod("setAb041ByAb18fcode", new Class[]{Ab041Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab15ByAb18tiposcf");
			entidade.setEntidadeDoParametro(new Ab15());
			entidade.setColunaObjeto("ab18tiposcf");
			entidade.setColunaParametro("ab15id");
			entidade.setMetodo(this.getClass().getMethod("setAb15ByAb18tiposcf", new Class[]{Ab15Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab45");
			entidade.setEntidadeDoParametro(new Ab45());
			entidade.setColunaObjeto("ab18banco");
			entidade.setColunaParametro("ab45id");
			entidade.setMetodo(this.getClass().getMethod("setAb45", new Class[]{Ab45Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab49ByAb18codlctscf");
			entidade.setEntidadeDoParametro(new Ab49());
			entidade.setColunaObjeto("ab18codlctscf");
			entidade.setColunaParametro("ab49id");
			entidade.setMetodo(this.getClass().getMethod("setAb49ByAb18codlctscf", new Class[]{Ab49Base.class}));
			lista.add(entidade);

			// The only difference from the previous entry is the trailing "q" in the column,
			// joinName and setter names. Keep all three in step when renaming.
			entidade = new Relacionamento();
			entidade.setJoinName("ab49ByAb18codlctscfq");
			entidade.setEntidadeDoParametro(new Ab49());
			entidade.setColunaObjeto("ab18codlctscfq");
			entidade.setColunaParametro("ab49id");
			entidade.setMetodo(this.getClass().getMethod("setAb49ByAb18codlctscfq", new Class[]{Ab49Base.class}));
			lista.add(entidade);

			// The Ab59 entries differ only by small suffixes (codmovent, codmoveent, codmovb,
			// codmoveb, codmovs, codmove and, later, the "r" forms). The column, the joinName and
			// the setter must carry the same suffix, or the lookup picks the wrong method or
			// fails.
			entidade = new Relacionamento();
			entidade.setJoinName("ab59ByAb18codmovent");
			entidade.setEntidadeDoParametro(new Ab59());
			entidade.setColunaObjeto("ab18codmovent");
			entidade.setColunaParametro("ab59id");
			entidade.setMetodo(this.getClass().getMethod("setAb59ByAb18codmovent", new Class[]{Ab59Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab59ByAb18codmoveent");
			entidade.setEntidadeDoParametro(new Ab59());
			entidade.setColunaObjeto("ab18codmoveent");
			entidade.setColunaParametro("ab59id");
			entidade.setMetodo(this.getClass().getMethod("setAb59ByAb18codmoveent", new Class[]{Ab59Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab59ByAb18codmovb");
			entidade.setEntidadeDoParametro(new Ab59());
			entidade.setColunaObjeto("ab18codmovb");
			entidade.setColunaParametro("ab59id");
			entidade.setMetodo(this.getClass().getMethod("setAb59ByAb18codmovb", new Class[]{Ab59Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab59ByAb18codmoveb");
			entidade.setEntidadeDoParametro(new Ab59());
			entidade.setColunaObjeto("ab18codmoveb");
			entidade.setColunaParametro("ab59id");
			entidade.setMetodo(this.getClass().getMethod("setAb59ByAb18codmoveb", new Class[]{Ab59Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab59ByAb18codmovs");
			entidade.setEntidadeDoParametro(new Ab59());
			entidade.setColunaObjeto("ab18codmovs");
			entidade.setColunaParametro("ab59id");
			entidade.setMetodo(this.getClass().getMethod("setAb59ByAb18codmovs", new Class[]{Ab59Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab59ByAb18codmove");
			entidade.setEntidadeDoParametro(new Ab59());
			entidade.setColunaObjeto("ab18codmove");
			entidade.setColunaParametro("ab59id");
			entidade.setMetodo(this.getClass().getMethod("setAb59ByAb18codmove", new Class[]{Ab59Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab54ByAb18state");
			entidade.setEntidadeDoParametro(new Ab54());
			entidade.setColunaObjeto("ab18state");
			entidade.setColunaParametro("ab54id");
			entidade.setMetodo(this.getClass().getMethod("setAb54ByAb18state", new Class[]{Ab54Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab54ByAb18stater");
			entidade.setEntidadeDoParametro(new Ab54());
			entidade.setColunaObjeto("ab18stater");
			entidade.setColunaParametro("ab54id");
			entidade.setMetodo(this.getClass().getMethod("setAb54ByAb18stater", new Class[]{Ab54Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18locale");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18locale");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18locale", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18localer");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18localer");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18localer", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab54ByAb18stat");
			entidade.setEntidadeDoParametro(new Ab54());
			entidade.setColunaObjeto("ab18stat");
			entidade.setColunaParametro("ab54id");
			entidade.setMetodo(this.getClass().getMethod("setAb54ByAb18stat", new Class[]{Ab54Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18local");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18local");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18local", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab80ByAb18entfixa");
			entidade.setEntidadeDoParametro(new Ab80());
			entidade.setColunaObjeto("ab18entfixa");
			entidade.setColunaParametro("ab80id");
			entidade.setMetodo(this.getClass().getMethod("setAb80ByAb18entfixa", new Class[]{Ab80Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab80ByAb18entesp");
			entidade.setEntidadeDoParametro(new Ab80());
			entidade.setColunaObjeto("ab18entesp");
			entidade.setColunaParametro("ab80id");
			entidade.setMetodo(this.getClass().getMethod("setAb80ByAb18entesp", new Class[]{Ab80Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18codbccred");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18codbccred");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18codbccred", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18csosnb");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18csosnb");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18csosnb", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18cstb");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18cstb");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18cstb", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18cstipi");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18cstipi");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18cstipi", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18cstpis");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18cstpis");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18cstpis", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18cstcofins");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18cstcofins");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18cstcofins", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab13ByAb18cfop");
			entidade.setEntidadeDoParametro(new Ab13());
			entidade.setColunaObjeto("ab18cfop");
			entidade.setColunaParametro("ab13id");
			entidade.setMetodo(this.getClass().getMethod("setAb13ByAb18cfop", new Class[]{Ab13Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab40ByAb18natitem");
			entidade.setEntidadeDoParametro(new Ab40());
			entidade.setColunaObjeto("ab18natitem");
			entidade.setColunaParametro("ab40id");
			entidade.setMetodo(this.getClass().getMethod("setAb40ByAb18natitem", new Class[]{Ab40Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab40ByAb18natseguro");
			entidade.setEntidadeDoParametro(new Ab40());
			entidade.setColunaObjeto("ab18natseguro");
			entidade.setColunaParametro("ab40id");
			entidade.setMetodo(this.getClass().getMethod("setAb40ByAb18natseguro", new Class[]{Ab40Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab40ByAb18natoutras");
			entidade.setEntidadeDoParametro(new Ab40());
			entidade.setColunaObjeto("ab18natoutras");
			entidade.setColunaParametro("ab40id");
			entidade.setMetodo(this.getClass().getMethod("setAb40ByAb18natoutras", new Class[]{Ab40Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab40ByAb18natfrete");
			entidade.setEntidadeDoParametro(new Ab40());
			entidade.setColunaObjeto("ab18natfrete");
			entidade.setColunaParametro("ab40id");
			entidade.setMetodo(this.getClass().getMethod("setAb40ByAb18natfrete", new Class[]{Ab40Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab17ByAb18pfcd");
			entidade.setEntidadeDoParametro(new Ab17());
			entidade.setColunaObjeto("ab18pfcd");
			entidade.setColunaParametro("ab17id");
			entidade.setMetodo(this.getClass().getMethod("setAb17ByAb18pfcd", new Class[]{Ab17Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab16ByAb18pccd");
			entidade.setEntidadeDoParametro(new Ab16());
			entidade.setColunaObjeto("ab18pccd");
			entidade.setColunaParametro("ab16id");
			entidade.setMetodo(this.getClass().getMethod("setAb16ByAb18pccd", new Class[]{Ab16Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab11ByAb18subitem1");
			entidade.setEntidadeDoParametro(new Ab11());
			entidade.setColunaObjeto("ab18subitem1");
			entidade.setColunaParametro("ab11id");
			entidade.setMetodo(this.getClass().getMethod("setAb11ByAb18subitem1", new Class[]{Ab11Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab11ByAb18subitem2");
			entidade.setEntidadeDoParametro(new Ab11());
			entidade.setColunaObjeto("ab18subitem2");
			entidade.setColunaParametro("ab11id");
			entidade.setMetodo(this.getClass().getMethod("setAb11ByAb18subitem2", new Class[]{Ab11Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18dipamb");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18dipamb");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18dipamb", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			// The joinName has no "By" suffix because this is the only column here that points at
			// Ab14. The column name ab18psintegra does not follow the target's name.
			entidade.setJoinName("ab14");
			entidade.setEntidadeDoParametro(new Ab14());
			entidade.setColunaObjeto("ab18psintegra");
			entidade.setColunaParametro("ab14id");
			entidade.setMetodo(this.getClass().getMethod("setAb14", new Class[]{Ab14Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18sitdoc");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18sitdoc");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18sitdoc", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			// The entries from here to the Ab59 "r" block mirror earlier ones with a "ret" prefix:
			// retfmd, retcfop, retpccd, retpfcd, retdipamb, retnatoper and the retcst* columns.
			// Each one is a separate column with its own setter.
			entidade.setJoinName("ab041ByAb18retfmd");
			entidade.setEntidadeDoParametro(new Ab041());
			entidade.setColunaObjeto("ab18retfmd");
			entidade.setColunaParametro("ab041id");
			entidade.setMetodo(this.getClass().getMethod("setAb041ByAb18retfmd", new Class[]{Ab041Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab13ByAb18retcfop");
			entidade.setEntidadeDoParametro(new Ab13());
			entidade.setColunaObjeto("ab18retcfop");
			entidade.setColunaParametro("ab13id");
			entidade.setMetodo(this.getClass().getMethod("setAb13ByAb18retcfop", new Class[]{Ab13Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab16ByAb18retpccd");
			entidade.setEntidadeDoParametro(new Ab16());
			entidade.setColunaObjeto("ab18retpccd");
			entidade.setColunaParametro("ab16id");
			entidade.setMetodo(this.getClass().getMethod("setAb16ByAb18retpccd", new Class[]{Ab16Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab17ByAb18retpfcd");
			entidade.setEntidadeDoParametro(new Ab17());
			entidade.setColunaObjeto("ab18retpfcd");
			entidade.setColunaParametro("ab17id");
			entidade.setMetodo(this.getClass().getMethod("setAb17ByAb18retpfcd", new Class[]{Ab17Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18retdipamb");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18retdipamb");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18retdipamb", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18retnatoper");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18retnatoper");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18retnatoper", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18retcsosnb");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18retcsosnb");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18retcsosnb", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18retcstb");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18retcstb");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18retcstb", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18retcstipi");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18retcstipi");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18retcstipi", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18retcstpis");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18retcstpis");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18retcstpis", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18retcstcofins");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18retcstcofins");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18retcstcofins", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab59ByAb18codmovrb");
			entidade.setEntidadeDoParametro(new Ab59());
			entidade.setColunaObjeto("ab18codmovrb");
			entidade.setColunaParametro("ab59id");
			entidade.setMetodo(this.getClass().getMethod("setAb59ByAb18codmovrb", new Class[]{Ab59Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab59ByAb18codmoverb");
			entidade.setEntidadeDoParametro(new Ab59());
			entidade.setColunaObjeto("ab18codmoverb");
			entidade.setColunaParametro("ab59id");
			entidade.setMetodo(this.getClass().getMethod("setAb59ByAb18codmoverb", new Class[]{Ab59Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab59ByAb18codmovre");
			entidade.setEntidadeDoParametro(new Ab59());
			entidade.setColunaObjeto("ab18codmovre");
			entidade.setColunaParametro("ab59id");
			entidade.setMetodo(this.getClass().getMethod("setAb59ByAb18codmovre", new Class[]{Ab59Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab59ByAb18codmovere");
			entidade.setEntidadeDoParametro(new Ab59());
			entidade.setColunaObjeto("ab18codmovere");
			entidade.setColunaParametro("ab59id");
			entidade.setMetodo(this.getClass().getMethod("setAb59ByAb18codmovere", new Class[]{Ab59Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18cfps");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18cfps");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18cfps", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18tiposerv");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18tiposerv");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18tiposerv", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab19ByAb18recol");
			entidade.setEntidadeDoParametro(new Ab19());
			entidade.setColunaObjeto("ab18recol");
			entidade.setColunaParametro("ab19id");
			entidade.setMetodo(this.getClass().getMethod("setAb19ByAb18recol", new Class[]{Ab19Base.class}));
			lista.add(entidade);

			// From here on the direction is reversed: these are one-to-many collections of child
			// rows, not single references.
			entidade = new Relacionamento();
			entidade.setJoinName("ab182s");
			// Cascade is set only on the two child collections. None of the many-to-one entries
			// above set it.
			entidade.setCascadeJoin(true);
			entidade.setEntidadeDoParametro(new Ab182());
			// For a collection, colunaObjeto is ab18's own key, and colunaParametro is the child's
			// column that holds it. Example: an Ab182 whose ab182pcd equals this row's ab18id
			// belongs to this ab18s collection.
			entidade.setColunaObjeto("ab18id");
			entidade.setColunaParametro("ab182pcd");
			// The parameter type comes from the instance just set, so it is exactly Ab182, not a
			// base class. addToAb182s must declare that exact type, and if the entity type is
			// changed, this lookup changes with it.
			entidade.setMetodo(this.getClass().getMethod("addToAb182s", new Class[]{entidade.getEntidadeDoParametro().getClass()}));
			lista.add(entidade);

			entidade = new Relacionamento();
			entidade.setJoinName("ab183s");
			entidade.setCascadeJoin(true);
			entidade.setEntidadeDoParametro(new Ab183());
			entidade.setColunaObjeto("ab18id");
			entidade.setColunaParametro("ab183pcd");
			// Same rule as above. addToAb183s must accept exactly Ab183, and ab183pcd is the
			// child's column that refers back to ab18id.
			entidade.setMetodo(this.getClass().getMethod("addToAb183s", new Class[]{entidade.getEntidadeDoParametro().getClass()}));
			lista.add(entidade);

			// The caller gets a read-only view. Adding or removing entries through it throws
			// UnsupportedOperationException, so the order and contents are fixed once built.
			return Collections.unmodifiableList(lista);
		}
		catch (Exception e) {
			// The original exception is kept as the cause, so the missing method name or the
			// failing constructor can still be read from the stack trace.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
}
