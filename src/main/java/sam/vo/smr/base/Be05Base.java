/*
 * Maps one be05 row to an entity with six fixed columns, two many-to-one references (aa65, ab25)
 * and a lazily fetched set of Be051 children linked through be051agenda. An instance may start as
 * a lazy stub holding only its id, and then every getter and setter except the id accessors first
 * calls loadLazy, which fetches the full record through EntidadeMultitecDAO and copies it in. The
 * column order in propriedades is the contract shared by ormQueryCreate, ormGetValores and the
 * change indexes passed to informeAlteracao, with custom fields appended after the six fixed
 * columns. Relationship metadata is built once per instance and drives joins and cascades of the
 * child set.
 */
package sam.vo.smr.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab25;
import sam.vo.cgs.base.Ab25Base;
import sam.vo.smr.Be05;
import sam.vo.smr.Be051;

/**
 * Classe referente a tabela be05
 */
 @SuppressWarnings({ "unchecked", "rawtypes" })
 public abstract class Be05Base extends EntidadeMultitec {

	// Order matters: ormQueryCreate reads result columns in this order and ormGetValores writes
	// values in it, so adding or moving an entry means changing both.
	PropriedadeVO[] propriedades = new PropriedadeVO[] { 
		new PropriedadeVO("be05id", Types.BIGINT),
		new PropriedadeVO("be05versao", Types.INTEGER),
		new PropriedadeVO("be05empresa", Types.BIGINT),
		new PropriedadeVO("be05bem", Types.BIGINT),
		new PropriedadeVO("be05du", Types.VARCHAR),
		new PropriedadeVO("be05nv", Types.INTEGER)
	};

	// Built on first request by criaRelacionamentos and reused for this instance afterwards.
	private java.util.List<Relacionamento> joins;

	protected Long be05id;			// Id ---> be05id
	protected Integer be05versao;			// Versao ---> be05versao
	
	// Stored in column be05empresa as the aa65 id.
	protected
	// N ---> 1
	Aa65 aa65;
	// Stored in column be05bem as the ab25 id.
	protected
	// N ---> 1
	Ab25 ab25;
	protected java.lang.String be05du;			//  ---> be05du
	protected java.lang.Integer be05nv;			//  ---> be05nv
	// An EmptySet here means the children were never fetched, which getBe051s, addToBe051s and
	// ormGetRegistrosCascade each check for.
	protected Set<Be051> be051s;

	public Be05Base(Long id, boolean todosCamposNulos) {
		super(todosCamposNulos);
		this.be05id = id;
		// A new record starts at version 1.
		this.be05versao = 1;
		this.be051s = new EmptySet();
	}

	/**
	 * Id ---> be05id
	 */
	public java.lang.Long getBe05id() {
		return be05id;
	}

	// Unlike the other setters it neither loads the lazy record nor reports a change.
	public void setBe05id(java.lang.Long valor) {
		this.be05id = valor;
	}
	/**
	 * Versao ---> be05versao
	 */
	public java.lang.Integer getBe05versao() {
		if (isLazy())
			loadLazy();
		return this.be05versao;
	}

	// The number given to informeAlteracao is the column's position in propriedades counting from
	// one, so be05versao is 2; the same scheme gives 3 to 6 in the setters below.
	public void setBe05versao(java.lang.Integer valor) {
		if (isLazy())
			loadLazy();
		// Informa alteração apenas quando já existe uma instância valida
		if (this.getValorId() != null && !isEquals(this.be05versao, valor))
			informeAlteracao(2);
		this.be05versao = valor;
	}
	// N ---> 1
	public Aa65 getAa65() {
		if (isLazy())
			loadLazy();
		return aa65;
	}

	// The parameter is the base type so that criaRelacionamentos can find this method by
	// reflection with Aa65Base.class; the value is cast to Aa65.
	public void setAa65(Aa65Base valor) {
		// Carrega o conteúdo lazy antes de atribuir um novo valor
		if (isLazy())
			loadLazy();
		// Informa alteração apenas quando já existe uma instância valida
		if (this.getValorId() != null && !isEquals(this.aa65, valor))
			informeAlteracao(3);
		this.aa65 = (Aa65) valor;		
	}
	// N ---> 1
	public Ab25 getAb25() {
		if (isLazy())
			loadLazy();
		return ab25;
	}

	public void setAb25(Ab25Base valor) {
		// Carrega o conteúdo lazy antes de atribuir um novo valor
		if (isLazy())
			loadLazy();
		// Informa alteração apenas quando já existe uma instância valida
		if (this.getValorId() != null && !isEquals(this.ab25, valor))
			informeAlteracao(4);
		this.ab25 = (Ab25) valor;		
	}
	/**
	 *  ---> be05du
	 */
	public java.lang.String getBe05du() {
		if (isLazy())
			loadLazy();
		return be05du;
	}

	public void setBe05du(java.lang.String valor) {
		if (isLazy())
			loadLazy();
		// Informa alteração apenas quando já existe uma instância valida
		if (this.getValorId() != null && !isEquals(this.be05du, valor))
			informeAlteracao(5);
		this.be05du = valor;
	}
	/**
	 *  ---> be05nv
	 */
	public java.lang.Integer getBe05nv() {
		if (isLazy())
			loadLazy();
		return be05nv;
	}

	public void setBe05nv(java.lang.Integer valor) {
		if (isLazy())
			loadLazy();
		// Informa alteração apenas quando já existe uma instância valida
		if (this.getValorId() != null && !isEquals(this.be05nv, valor))
			informeAlteracao(6);
		this.be05nv = valor;
	}

	// On the first call the EmptySet placeholder is replaced by a set the DAO fetches for rows
	// whose be051agenda matches this record; later calls return that same set.
	public Set<Be051> getBe051s() {
		// Carrega o conteúdo lazy antes de obter a o valor
		if (isLazy())
		loadLazy();

		// Carregamos lazy
		if (this.be051s instanceof EmptySet)
			this.be051s = new EntidadeMultitecDAO().getSetLazy(this, "be051agenda", Be051.class);

		return this.be051s;
	}

	public void setBe051s(Set<Be051> valor) {
		this.be051s = valor;
	}

	public void addToBe051s(Be051 valor) {
		if (valor == null)
			return;
		// The lazy load must run before the set is checked, because loading replaces be051s with
		// the stored record's set.
		if (isLazy()) loadLazy();
		
		// Não houve inicialização de collection... Inicializa uma java.util.Set definitiva
		if (this.be051s == null) 
			this.be051s = new sam.types.PersistSet<Be051>(Be051.class);
		
		// Caso a collection seja vazia
		if (this.be051s instanceof EmptySet) {
			// Durante o loadLazy inicializa uma Set definitiva em vez de buscar no banco
			if (this.inLoadLazy)
				this.be051s = new sam.types.PersistSet<Be051>(Be051.class);
			else 
				this.be051s = new EntidadeMultitecDAO().getSetLazy(this, "be051agenda", Be051.class);
		}

		// The back-reference is set before adding, so the child points to this record by the time
		// it is in the set.
		valor.setBe05(this);
		this.be051s.add(valor);
	} 

	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {

		// Reads six consecutive columns starting at index; for index 1 they are columns 1 to 6 and
		// the first custom field is column 7.
		this.be05id = rs.getLong(index++);
		this.be05versao = rs.getInteger(index++);		
		this.aa65 = new Aa65(rs.getLong(index++), true);
		this.ab25 = new Ab25(rs.getLong(index++), true);
		this.be05du = rs.getString(index++);
		this.be05nv = rs.getInteger(index++);

		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		// Preenche os campos customizaveis
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				Object campoVal = rs.getObject(index + i, MultiSQLType.NO_TYPED);
				setCustomFieldValue(customs[i].getNome(), campoVal, false);
			}
		}
	}

	// Carrega todos os campos do registro a partir do banco de dados
	private void loadLazy() {
		try {
			EntidadeMultitec vo = new EntidadeMultitecDAO().getInstancia(getClass(), this.getValorId());
			if (vo == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			ormDuplicarLazy(vo);
			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec vo) {
		Be05 copia = (Be05) vo;

		this.be05id = copia.be05id;
		this.be05versao = copia.be05versao;
		this.aa65 = copia.aa65;
		this.ab25 = copia.ab25;
		this.be05du = copia.be05du;
		this.be05nv = copia.be05nv;
		this.be051s =  copia.be051s;

		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		// Atualiza os campos customizaveis
		if (customs != null) {
			for (int i = 0; i < customs.length; i++) {
				setCustomFieldValue(customs[i].getNome(), copia.getCustomFieldValue(customs[i].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		int i = 0;
		// Sized by ormGetPropriedades, which includes custom fields when there are any, so custom
		// values fill the slots from index 6 onward.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[i++] = this.getBe05id();
		valores[i++] = this.getBe05versao();		
		// References are saved as their id only, and a null reference is saved as null.
		valores[i++] = this.getAa65() == null ? null : this.getAa65().getValorId();
		valores[i++] = this.getAb25() == null ? null : this.getAb25().getValorId();
		valores[i++] = this.getBe05du();
		valores[i++] = this.getBe05nv();

		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		// Atualiza valores de campos customizaveis
		if (customs != null) {
			for (int k = 0; k < customs.length; k++) {
				valores[i + k] = getCustomFieldValue(customs[k].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "be05id";
	}

	@Override
	public Long getValorId() {
		return this.be05id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.be05id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "be05versao";
	}

	@Override
	public void ormSetValorVersao(int versaoAnterior) {
		setBe05versao(versaoAnterior);
	}

	@Override
	public int ormGetValorVersao() {
		return this.be05versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// Cria proriedades sendo uma para cada custom
		if (super.getCustomFields(this.getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}

	@Override
	public String ormGetSequenceName() {
		return "be_sequence";
	}

	@Override
	public int ormGetIndexId(int indexCorrente) {
		// The id is read at the current index, with no offset.
		return indexCorrente;
	}

	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> relacionamentos = new ArrayList(3);
		try {
			Relacionamento join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("aa65");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("be05empresa");
			join.setColunaParametro("aa65id");
			join.setMetodo(this.getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
			relacionamentos.add(join);
			join = new Relacionamento();
			join.setJoinName("ab25");
			join.setEntidadeDoParametro(new Ab25());
			join.setColunaObjeto("be05bem");
			join.setColunaParametro("ab25id");
			join.setMetodo(this.getClass().getMethod("setAb25", new Class[] { Ab25Base.class }));
			relacionamentos.add(join);
			join = new Relacionamento();
			// The only cascading join; each child row found is attached through addToBe051s, which
			// also sets its back-reference.
			join.setJoinName("be051s");
			join.setCascadeJoin(true);
			join.setEntidadeDoParametro(new Be051());
			join.setColunaObjeto("be05id");
			join.setColunaParametro("be051agenda");
			join.setMetodo(this.getClass().getMethod("addToBe051s", new Class[] { join.getEntidadeDoParametro().getClass() }));
			relacionamentos.add(join);
			// The list is read-only because one copy is kept in joins and returned to every
			// caller.
			return Collections.unmodifiableList(relacionamentos);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null)
			this.joins = criaRelacionamentos();
		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> registros = new ArrayList();
		// A child set that was never fetched is left out, so nothing is cascaded for it.
		if (!(this.be051s instanceof EmptySet)) {
			registros.add(this.be051s);
		}
		return registros;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
		if (this.joins == null)
			this.joins = criaRelacionamentos();
		for (Relacionamento join : this.joins) {
			// Names are matched ignoring case; null is returned when none matches.
			if (join.getJoinName().equalsIgnoreCase(nomeJoin)) {
				return join;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null)
			this.joins = criaRelacionamentos();
		List<Relacionamento> join = new ArrayList();
		for (Relacionamento relacionamento : this.joins) {
			if (relacionamento.isCascadeJoin())
				join.add(relacionamento);
		}
		return join;
	}

	@Override
	public boolean equals(Object obj) {
		// Garante o carregamento do objeto quando for lazy
		if (isLazy())
			loadLazy();

		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;

		// Equality depends only on the ids of aa65 and ab25: two records with different be05id,
		// be05du or be05nv but the same aa65 and ab25 ids are equal. The other object's getters
		// load it if it is lazy.
		sam.vo.smr.Be05 other = (sam.vo.smr.Be05) obj;
		if (aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else {
			if (other.getAa65() == null)
				return false;
			if (aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null)
					return false;
			} else if (!aa65.getValorId().equals(other.getAa65().getValorId()))
				return false;
		}

		if (ab25 == null) {
			if (other.getAb25() != null)
				return false;
		} else {
			if (other.getAb25() == null)
				return false;
			if (ab25.getValorId() == null) {
				if (other.getAb25().getValorId() != null)
					return false;
			} else if (!ab25.getValorId().equals(other.getAb25().getValorId()))
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Garante o carregamento do objeto quando for lazy
		if (isLazy())
			loadLazy();

		// Joins the two reference ids as text and hashes the string, so aa65 id 12 and ab25 id 3
		// give the string "123"; equal objects therefore get equal hashes.
		StringBuffer sb = new StringBuffer("");
		sb.append((aa65 != null && aa65.getValorId() != null) ? aa65.getValorId() : "");
		sb.append((ab25 != null && ab25.getValorId() != null) ? ab25.getValorId() : "");
		return sb.toString().hashCode();
	}

	@Override
	public String toString() {
		// Garante o carregamento do objeto quando for lazy
		if (isLazy())
			loadLazy();

		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();
		// Loops only over the six fixed properties, so custom fields are not printed, and the
		// output looks like be05id=10;be05versao=1;be05empresa=5 and so on.
		for (PropriedadeVO prop : propriedades) {
			if (i != 0)
				sb.append(";");
			sb.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
