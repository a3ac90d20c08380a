/*
 * Maps one database row with ten columns onto an entity that can start as a lazy shell holding
 * only its key. The first access through a getter, a setter, equals, hashCode or toString then
 * loads every other field from the database. The property array, the result set reader, the value
 * array and the change numbers passed by setters all share one column order, so all four must
 * change together when a column is added. Three foreign keys become lazy references to other
 * entities, and a set of Bd0221 children is fetched on demand and saved in cascade. Custom fields,
 * when the class has any, follow the ten fixed columns.
 */
package sam.vo.spc.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab20;
import cadastro.Ab50;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.spc.Bd02;
import sam.vo.spc.Bd022;
import sam.vo.spc.Bd0221;

public abstract class Bd022Base extends sam.types.EntidadeMultitec {

	/**
	 * Column descriptors in a fixed order: slot i is the column read at offset i in ormQueryCreate
	 * and written to valores[i] in ormGetValores.
	 */
	PropriedadeVO[] propriedades;

	/**
	 * Join descriptors are built on the first request and reused afterwards; the field stays null
	 * until then.
	 */
	private List<Relacionamento> joins;

	protected java.lang.Long bd022id;
	/**
	 * Campo versão para controle de locking.
	 */
	protected java.lang.Integer bd022versao;
	protected sam.vo.spc.Bd02 bd02;
	protected java.lang.Integer bd022fase;
	protected cadastro.Ab20 ab20;
	protected java.lang.String bd022listacodmov;
	protected cadastro.Ab50 ab50;
	protected Decimal bd022producao;
	protected java.lang.Integer bd022minutos;
	protected Decimal bd022variavel;

	/**
	 * Holds an EmptySet placeholder until the children are fetched or added, and the getter,
	 * addToBd0221s and ormGetRegistrosCascade all test for it.
	 */
	protected Set<Bd0221> bd0221s;

	public Bd022Base(java.lang.Long pk, boolean lazyLoad) {

		super(lazyLoad);

		this.propriedades = new PropriedadeVO[10];

		this.propriedades[0] = new PropriedadeVO("bd022id", Types.BIGINT);
		this.propriedades[1] = new PropriedadeVO("bd022versao", Types.INTEGER);
		this.propriedades[2] = new PropriedadeVO("bd022lct", Types.BIGINT);
		this.propriedades[3] = new PropriedadeVO("bd022fase", Types.INTEGER);
		this.propriedades[4] = new PropriedadeVO("bd022cc", Types.BIGINT);
		this.propriedades[5] = new PropriedadeVO("bd022listacodmov", Types.VARCHAR);
		this.propriedades[6] = new PropriedadeVO("bd022item", Types.BIGINT);
		this.propriedades[7] = new PropriedadeVO("bd022producao", Types.DOUBLE);
		this.propriedades[8] = new PropriedadeVO("bd022minutos", Types.INTEGER);
		this.propriedades[9] = new PropriedadeVO("bd022variavel", Types.DOUBLE);

		this.bd022id = pk;

		// A new entity starts at version 1; this assignment bypasses the setter, so no change is
		// recorded.
		this.bd022versao = 1;

		// The placeholder marks the children as not yet fetched, so no query runs until getBd0221s
		// or addToBd0221s needs them.
		this.bd0221s = new EmptySet<>();

	}

	public java.lang.Long getBd022id() {

		return this.bd022id;

	}

	public void setBd022id(java.lang.Long bd022id) {

		this.bd022id = bd022id;

	}

	/**
	 * Campo versão para controle de locking.
	 */
	public java.lang.Integer getBd022versao() {

		if (this.isLazy())
			this.loadLazy();

		return this.bd022versao;

	}

	/**
	 * Campo versão para controle de locking.
	 */
	public void setBd022versao(java.lang.Integer bd022versao) {

		if (this.isLazy())
			this.loadLazy();

		// A change is recorded only when the entity already has a key and the value really
		// differs. The number passed is the property index plus one: bd022versao sits at index 1,
		// which gives 2.
		if ((this.getValorId() != null) && (!this.isEquals(this.bd022versao, bd022versao))) {

			this.informeAlteracao(2);

		}

		this.bd022versao = bd022versao;

	}

	public sam.vo.spc.Bd02 getBd02() {

		if (this.isLazy())
			this.loadLazy();

		return this.bd02;

	}

	public void setBd02(sam.vo.spc.base.Bd02Base bd02) {

		if (this.isLazy())
			this.loadLazy();

		// Setting the same linked entity again records nothing. bd022lct sits at index 2, so the
		// number passed is 3.
		if ((this.getValorId() != null) && (!this.isEquals(this.bd02, bd02))) {

			this.informeAlteracao(3);

		}

		// The cast makes any argument that is not actually a Bd02 fail here with a
		// ClassCastException.
		this.bd02 = (sam.vo.spc.Bd02) bd02;

	}

	public java.lang.Integer getBd022fase() {

		if (this.isLazy())
			this.loadLazy();

		return this.bd022fase;

	}

	public void setBd022fase(java.lang.Integer bd022fase) {

		if (this.isLazy())
			this.loadLazy();

		if ((this.getValorId() != null) && (!this.isEquals(this.bd022fase, bd022fase))) {

			this.informeAlteracao(4);

		}

		this.bd022fase = bd022fase;

	}

	public cadastro.Ab20 getAb20() {

		if (this.isLazy())
			this.loadLazy();

		return this.ab20;

	}

	public void setAb20(sam.vo.cgs.base.Ab20Base ab20) {

		if (this.isLazy())
			this.loadLazy();

		if ((this.getValorId() != null) && (!this.isEquals(this.ab20, ab20))) {

			this.informeAlteracao(5);

		}

		this.ab20 = (cadastro.Ab20) ab20;

	}

	public java.lang.String getBd022listacodmov() {

		if (this.isLazy())
			this.loadLazy();

		return this.bd022listacodmov;

	}

	public void setBd022listacodmov(java.lang.String bd022listacodmov) {

		if (this.isLazy())
			this.loadLazy();

		if ((this.getValorId() != null) && (!this.isEquals(this.bd022listacodmov, bd022listacodmov))) {

			this.informeAlteracao(6);

		}

		this.bd022listacodmov = bd022listacodmov;

	}

	public cadastro.Ab50 getAb50() {

		if (this.isLazy())
			this.loadLazy();

		return this.ab50;

	}

	public void setAb50(sam.vo.cgs.base.Ab50Base ab50) {

		if (this.isLazy())
			this.loadLazy();

		if ((this.getValorId() != null) && (!this.isEquals(this.ab50, ab50))) {

			this.informeAlteracao(7);

		}

		this.ab50 = (cadastro.Ab50) ab50;

	}

	public Decimal getBd022producao() {

		if (this.isLazy())
			this.loadLazy();

		return this.bd022producao;

	}

	public void setBd022producao(Decimal bd022producao) {

		if (this.isLazy())
			this.loadLazy();

		if ((this.getValorId() != null) && (!this.isEquals(this.bd022producao, bd022producao))) {

			this.informeAlteracao(8);

		}

		this.bd022producao = bd022producao;

	}

	public java.lang.Integer getBd022minutos() {

		if (this.isLazy())
			this.loadLazy();

		return this.bd022minutos;

	}

	public void setBd022minutos(java.lang.Integer bd022minutos) {

		if (this.isLazy())
			this.loadLazy();

		if ((this.getValorId() != null) && (!this.isEquals(this.bd022minutos, bd022minutos))) {

			this.informeAlteracao(9);

		}

		this.bd022minutos = bd022minutos;

	}

	public Decimal getBd022variavel() {

		if (this.isLazy())
			this.loadLazy();

		return this.bd022variavel;

	}

	public void setBd022variavel(Decimal bd022variavel) {

		if (this.isLazy())
			this.loadLazy();

		if ((this.getValorId() != null) && (!this.isEquals(this.bd022variavel, bd022variavel))) {

			this.informeAlteracao(10);

		}

		this.bd022variavel = bd022variavel;

	}

	public Set<Bd0221> getBd0221s() {

		if (this.isLazy())
			this.loadLazy();

		// The first call replaces the placeholder with a set that the DAO fetches by the child
		// column bd0221lctitem. Later calls return that same set.
		if (this.bd0221s instanceof EmptySet) {

			this.bd0221s = new EntidadeMultitecDAO().getSetLazy(this, "bd0221lctitem", Bd0221.class);
			
		}

		return this.bd0221s;

	}

	public void setBd0221s(Set<Bd0221> Bd0221s) {

		this.bd0221s = Bd0221s;

	}

	public void addToBd0221s(Bd0221 Bd0221) {

		// A null child is ignored, and nothing is loaded.
		if (Bd0221 == null)
			return;
		if (isLazy()) loadLazy();

		if (bd0221s == null) {

			bd0221s = new PersistSet<>(Bd0221.class);
			
		}
		
		// While this entity is being filled by a lazy load, an empty PersistSet is used instead of
		// a query. Otherwise the existing children are fetched first, so the new child joins them.
		if (this.bd0221s instanceof EmptySet) {

			if (this.inLoadLazy) {
				bd0221s = new PersistSet<>(Bd0221.class);
			}else {
				this.bd0221s = new EntidadeMultitecDAO().getSetLazy(this, "bd0221lctitem", Bd0221.class);
			}
			
		}

		// The back-reference is set before the add, so the child already points at this parent
		// when the set receives it.
		Bd0221.setBd022(this);
		this.bd0221s.add(Bd0221);

	}

	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {

		// Columns are read from the given start index in the same order as the property array. For
		// example, with index 5 the id is column 5 and bd022variavel is column 14.
		this.bd022id = rs.getLong(index + 0);
		this.bd022versao = rs.getInteger(index + 1);
		// bd02 and ab50 are always wrapped as lazy references built from the key, while ab20
		// becomes null when its column is null.
		this.bd02 = new Bd02(rs.getLong(index + 2), true);
		this.bd022fase = rs.getInteger(index + 3);
		this.ab20 = rs.getLong(index + 4) == null ? null : new cadastro.Ab20(rs.getLong(index + 4),true);
		this.bd022listacodmov = rs.getString(index + 5);
		this.ab50 = new cadastro.Ab50(rs.getLong(index + 6),true);
		this.bd022producao = rs.getDecimal(index + 7);
		this.bd022minutos = rs.getInteger(index + 8);
		this.bd022variavel = rs.getDecimal(index + 9);

		PropriedadeCustom custom[] = super.getCustomFields(this.getClass());

		if ((custom != null)) {

			for (int i = 0; i < custom.length; i++) {

				// Custom field i is read from offset 10 + i, right after the fixed columns, and
				// stored without recording a change.
				this.setCustomFieldValue(custom[i].getNome(), rs.getObject(index + 10 + i, MultiSQLType.NO_TYPED),
						false);

			}

		}

	}

	private void loadLazy() {

		try {

			// Fetches a full copy by class and key. A missing row raises MultitecRuntimeException,
			// and other failures are rethrown as MultitecRuntimeException with the cause attached.
			EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());

			if (entidade == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "
						+ this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}

			this.ormDuplicarLazy(entidade);
			
			// The flag is cleared only after every field has been copied, so a failed load leaves
			// the entity lazy and the next access tries again.
			this.isLazy = false;
			

		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}

	}

	public void ormDuplicarLazy(EntidadeMultitec entidadeMultitec) {

		// Copies every field from the loaded instance, including the child set reference; the
		// argument must be a Bd022.
		Bd022 entidade = (Bd022) entidadeMultitec;

		this.bd022id = entidade.bd022id;
		this.bd022versao = entidade.bd022versao;
		this.bd02 = entidade.bd02;
		this.bd022fase = entidade.bd022fase;
		this.ab20 = entidade.ab20;
		this.bd022listacodmov = entidade.bd022listacodmov;
		this.ab50 = entidade.ab50;
		this.bd022producao = entidade.bd022producao;
		this.bd022minutos = entidade.bd022minutos;
		this.bd022variavel = entidade.bd022variavel;
		this.bd0221s = entidade.bd0221s;

		PropriedadeCustom custom[] = super.getCustomFields(this.getClass());

		if ((custom != null)) {

			for (int i = 0; i < custom.length; i++) {

				this.setCustomFieldValue(custom[i].getNome(), entidade.getCustomFieldValue(custom[i].getNome()), false);

			}

		}
	}

	public Object[] ormGetValores() {

		// The array is sized from ormGetPropriedades, which counts custom fields, so slots from 10
		// upward are there for them.
		Object[] valores = new Object[this.ormGetPropriedades().length];

		valores[0] = this.getBd022id();
		valores[1] = this.getBd022versao();
		// The getters force a lazy load first. Linked entities are stored by their key, not as
		// objects.
		valores[2] = (this.getBd02() == null ? null : this.getBd02().getValorId());
		valores[3] = this.getBd022fase();
		valores[4] = (this.getAb20() == null ? null : this.getAb20().getValorId());
		valores[5] = this.getBd022listacodmov();
		valores[6] = (this.getAb50() == null ? null : this.getAb50().getValorId());
		valores[7] = this.getBd022producao();
		valores[8] = this.getBd022minutos();
		valores[9] = this.getBd022variavel();

		PropriedadeCustom custom[] = super.getCustomFields(this.getClass());

		if ((custom != null)) {

			for (int i = 0; i < custom.length; i++) {

				valores[10 + i] = this.getCustomFieldValue(custom[i].getNome());

			}

		}

		return valores;

	}

	public String getCampoId() {

		return "bd022id";

	}

	/**
	 * Retorna o objeto que representa o campo ID do objeto.
	 */
	public java.lang.Long getValorId() {

		return this.bd022id;

	}

	/**
	 * Seta o valor da Chave Primária da Entidade.
	 */
	public void ormSetValorId(java.lang.Long id) {

		this.bd022id = id;

	}

	public String ormGetCampoVersao() {

		return "bd022versao";

	}

	/**
	 * Esse método deve ser usado com cuidado. Atribui um valor a versão da
	 * entidade.
	 */
	public void ormSetValorVersao(int valor) {

		// Goes through the setter, so an entity that has a key records change number 2 when the
		// version differs.
		this.setBd022versao(valor);

	}

	public int ormGetValorVersao() {

		// Reads the field directly, with no lazy load, and unboxes it.
		return this.bd022versao;

	}

	/**
	 * Retorna um array com os campos da tabela que esté mapeado.
	 */
	public PropriedadeVO[] ormGetPropriedades() {

		// Custom fields are merged with the fixed columns only when the class has some; otherwise
		// the fixed array itself is returned.
		if (super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(this.propriedades);
		else
			return this.propriedades;

	}

	public String ormGetSequenceName() {

		return "bd_sequence";

	}

	public int ormGetIndexId(int ref) {

		// The id is column 0, so the offset is returned unchanged: with ref 5, the id sits at 5.
		return 0 + ref;

	}

	private List<Relacionamento> criaRelacionamentos() {

		// Builds four joins: three references resolved by key through their setters, and one
		// cascading child set filled through addToBd0221s.
		List<Relacionamento> joins = new ArrayList<Relacionamento>(4);

		try {

			Relacionamento join;

			join = new Relacionamento();

			join = new Relacionamento();
			join.setJoinName("bd02");
			join.setEntidadeDoParametro(new Bd02());
			join.setColunaObjeto("bd022lct");
			join.setColunaParametro("bd02id");
			// Setters are found by reflection on the runtime class using the base parameter type.
			// If a lookup fails, building the whole list ends in a RuntimeException.
			join.setMetodo(this.getClass().getMethod("setBd02", Bd02Base.class));
			joins.add(join);

			join = new Relacionamento();
			join.setJoinName("ab20");
			join.setEntidadeDoParametro(new Ab20());
			join.setColunaObjeto("bd022cc");
			join.setColunaParametro("ab20id");
			join.setMetodo(this.getClass().getMethod("setAb20", Ab20Base.class));
			joins.add(join);

			join = new Relacionamento();
			join.setJoinName("ab50");
			join.setEntidadeDoParametro(new Ab50());
			join.setColunaObjeto("bd022item");
			join.setColunaParametro("ab50id");
			join.setMetodo(this.getClass().getMethod("setAb50", Ab50Base.class));
			joins.add(join);

			join = new Relacionamento();
			join.setJoinName("bd0221s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Bd0221());
			join.setColunaObjeto("bd022id");
			join.setColunaParametro("bd0221lctitem");
			// Only this join is marked cascade, so it is the only one that
			// ormGetRelacionamentosCascade returns.
			join.setMetodo(this.getClass().getMethod("addToBd0221s", join.getEntidadeDoParametro().getClass()));
			joins.add(join);

			// The list is returned read-only, so callers cannot change the cached list.
			return Collections.unmodifiableList(joins);

		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}

	}

	/**
	 * Retorna uma lista com os mapeamentos de todos os relacionamentos.
	 * Inclusive os relacionamentos simples.
	 */
	public List<Relacionamento> ormGetAllRelacionamentos() {

		if (this.joins == null)
			this.joins = this.criaRelacionamentos();

		return this.joins;

	}

	/**
	 * Este método retorna uma lista com os registros filhos em cascata.
	 * 
	 * @see sam.types.EntidadeMultitec#ormGetRegistrosCascade()
	 */
	public List<Collection> ormGetRegistrosCascade() {

		List<Collection> registros = new ArrayList<>();

		// Children are included only after the set has been fetched or added to. While the
		// placeholder is still in place, nothing is cascaded.
		if (!(this.bd0221s instanceof EmptySet)) {

			registros.add(this.bd0221s);

		}

		return registros;

	}

	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {

		if (this.joins == null)
			this.joins = this.criaRelacionamentos();

		for (Relacionamento relacionamento : this.joins) {

			// The name match ignores case, and null is returned when no join matches.
			if (relacionamento.getJoinName().equalsIgnoreCase(name)) {

				return relacionamento;

			}

		}

		return null;

	}

	/**
	 * Retorna uma lista com os mapeamentos marcados como cascade.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {

		if (this.joins == null)
			this.joins = this.criaRelacionamentos();

		// A new list is built on each call, so callers may change it freely.
		List<Relacionamento> cascade = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : this.joins)
			if (relacionamento.isCascadeJoin())
				cascade.add(relacionamento);

		return cascade;

	}

	@Override
	public boolean equals(Object object) {
		
		// Loads lazily before comparing. The result is true only when both references are the same
		// object, and false for any other argument.
		if (this.isLazy())
			this.loadLazy();

		if (this == object)
			return true;
		

		if (null == object)
			return false;

		if (getClass() != object.getClass()) {
			return false;
		}
		return false;
		

	}

	@Override
	public int hashCode() {

		if (this.isLazy())
			this.loadLazy();
		
		// Loads first, then delegates to the superclass, so the hash follows the superclass rule
		// rather than these fields.
		return super.hashCode();

	}

	public String toString() {

		if (this.isLazy())
			this.loadLazy();
		
		int i;

		i = 0;

		StringBuilder texto = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Walks only the ten fixed properties, so custom values are left out; the output looks
		// like bd022id=7;bd022versao=1;bd022lct=3.
		for (PropriedadeVO propriedade : this.propriedades) {
			if (i != 0)
				texto.append(";");
			texto.append(propriedade.getNome()).append("=").append(valores[i]);
			i++;
		}
		return (texto.toString());

	}

	/**
	 * Contains no checks, so every state passes validation.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
		
}
