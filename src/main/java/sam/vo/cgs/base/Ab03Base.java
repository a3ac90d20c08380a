/*
 * Maps a nine-column row onto an abstract entity for the EntidadeMultitec persistence layer: an
 * id, a version, a foreign key held as an Aa65 reference, and six plain values. It also owns a set
 * of cadastro.Ab031 children whose ab031criterio column points back at this row's id. Lazy
 * loading, column-ordered reads and writes, and change reporting through informeAlteracao follow
 * the same scheme as Ab031Base. The child set starts as an EmptySet placeholder. getAb031s and
 * addToAb031s swap it for a loaded or new set, and only a swapped set is returned by
 * ormGetRegistrosCascade. The ab031s join, flagged as cascade, names addToAb031s as the method
 * that receives each child.
 */
package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.types.EntidadeMultitec;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;

@SuppressWarnings("serial")
public abstract class Ab03Base extends sam.types.EntidadeMultitec {

	/**
	 * Order fixes column positions 0 to 8 for ormQueryCreate, ormGetValores and toString; each
	 * setter passes index plus one to informeAlteracao, so versao is 2 and nv is 9.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		/*adicione aqui uma configuração para cada propriedade da classe*/
		new PropriedadeVO("ab03id", java.sql.Types.BIGINT),
		new PropriedadeVO("ab03versao", java.sql.Types.INTEGER),
		new PropriedadeVO("ab03empresa", java.sql.Types.BIGINT),
		new PropriedadeVO("ab03nome", java.sql.Types.VARCHAR),
		new PropriedadeVO("ab03ent", java.sql.Types.INTEGER),
		new PropriedadeVO("ab03item", java.sql.Types.INTEGER),
		new PropriedadeVO("ab03trab", java.sql.Types.INTEGER),
		new PropriedadeVO("ab03du", java.sql.Types.VARCHAR),
		new PropriedadeVO("ab03nv", java.sql.Types.INTEGER),
	};

	private java.util.List<Relacionamento> joins;



	protected java.lang.Long ab03id;

	protected java.lang.Integer ab03versao;

	protected sam.vo.cadastro.Aa65 aa65;

	protected java.lang.String ab03nome;

	protected java.lang.Integer ab03ent;

	protected java.lang.Integer ab03item;

	protected java.lang.Integer ab03trab;

	protected java.lang.String ab03du;

	protected java.lang.Integer ab03nv;


	/**
	 * Holds an EmptySet placeholder until read or added to. getAb031s and ormGetRegistrosCascade
	 * tell the placeholder apart from a real set by its type, and setAb031s can also leave it
	 * null.
	 */
	protected java.util.Set<cadastro.Ab031> ab031s;


	public Ab03Base(java.lang.Long valorId, boolean lazy) {
		super(lazy);
		this.ab03id = valorId;
        ab03versao = 1;

		// Starting with the placeholder rather than a loaded set means no children are queried
		// until getAb031s or addToAb031s needs them.
		ab031s = new sam.types.EmptySet<cadastro.Ab031>();
	}

	public java.lang.Long getAb03id() {
		return this.ab03id;
	}

	public void setAb03id(java.lang.Long newAb03id) {
		this.ab03id = newAb03id;
	}

	public java.lang.Integer getAb03versao() {
		if (isLazy()) loadLazy();
		return this.ab03versao;
	}

	public void setAb03versao(java.lang.Integer newAb03versao) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab03versao, newAb03versao))
		   informeAlteracao(2);
		this.ab03versao = newAb03versao;
	}

	public sam.vo.cadastro.Aa65 getAa65() {
		if (isLazy()) loadLazy();
		return this.aa65;
	}

	/**
	 * The argument is cast to sam.vo.cadastro.Aa65, so at run time it must be that type; null
	 * passes the cast and is stored.
	 */
	public void setAa65(sam.vo.cas.base.Aa65Base newAa65) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.aa65, newAa65))
		   informeAlteracao(3);
		this.aa65 = (sam.vo.cadastro.Aa65)newAa65;
	}

	public java.lang.String getAb03nome() {
		if (isLazy()) loadLazy();
		return this.ab03nome;
	}

	public void setAb03nome(java.lang.String newAb03nome) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab03nome, newAb03nome))
		   informeAlteracao(4);
		this.ab03nome = newAb03nome;
	}

	public java.lang.Integer getAb03ent() {
		if (isLazy()) loadLazy();
		return this.ab03ent;
	}

	public void setAb03ent(java.lang.Integer newAb03ent) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab03ent, newAb03ent))
		   informeAlteracao(5);
		this.ab03ent = newAb03ent;
	}

	public java.lang.Integer getAb03item() {
		if (isLazy()) loadLazy();
		return this.ab03item;
	}

	public void setAb03item(java.lang.Integer newAb03item) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab03item, newAb03item))
		   informeAlteracao(6);
		this.ab03item = newAb03item;
	}

	public java.lang.Integer getAb03trab() {
		if (isLazy()) loadLazy();
		return this.ab03trab;
	}

	public void setAb03trab(java.lang.Integer newAb03trab) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab03trab, newAb03trab))
		   informeAlteracao(7);
		this.ab03trab = newAb03trab;
	}

	public java.lang.String getAb03du() {
		if (isLazy()) loadLazy();
		return this.ab03du;
	}

	public void setAb03du(java.lang.String newAb03du) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab03du, newAb03du))
		   informeAlteracao(8);
		this.ab03du = newAb03du;
	}

	public java.lang.Integer getAb03nv() {
		if (isLazy()) loadLazy();
		return this.ab03nv;
	}

	public void setAb03nv(java.lang.Integer newAb03nv) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab03nv, newAb03nv))
		   informeAlteracao(9);
		this.ab03nv = newAb03nv;
	}


	/**
	 * On first call, replaces the placeholder with the children whose ab031criterio matches this
	 * record, fetched by the DAO. A set given to setAb031s or created by addToAb031s is returned
	 * unchanged.
	 */
	public java.util.Set<cadastro.Ab031> getAb031s() {
		if (isLazy()) loadLazy();
		if (this.ab031s instanceof sam.types.EmptySet) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			this.ab031s = dao.getSetLazy(this, "ab031criterio", cadastro.Ab031.class);
		}
		return this.ab031s;
	}

	/**
	 * Replaces the set without loading lazy state or reporting a change. Passing an EmptySet makes
	 * the next getAb031s query the database again.
	 */
	public void setAb031s(java.util.Set<cadastro.Ab031> newAb031s) {
		this.ab031s = newAb031s;
	}

	/**
	 * A null value is ignored. A null set becomes a new PersistSet, which then skips the
	 * placeholder branch below, so the value is added to an empty set without querying.
	 */
	public void addToAb031s(cadastro.Ab031 value) {
		if (value == null) return;
		if (isLazy()) loadLazy();
		/*Verifica se possui lista de objetos*/
		if (this.ab031s == null)
			this.ab031s = new sam.types.PersistSet<cadastro.Ab031>(cadastro.Ab031.class);
		/*Verifica se é lazy. Se for somente mantém a inserção*/
		if (this.ab031s instanceof sam.types.EmptySet) {
			// While the inherited inLoadLazy flag is true, a fresh PersistSet replaces the
			// placeholder without querying. Otherwise the existing children are fetched first, so
			// the new value joins them.
			if (inLoadLazy) {
				this.ab031s = new sam.types.PersistSet<cadastro.Ab031>(cadastro.Ab031.class);
			} else {
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				this.ab031s = dao.getSetLazy(this, "ab031criterio", cadastro.Ab031.class);
			}
		}
		// The child's back reference is set before it is added. On a child that already has an id,
		// this is reported as that child's column 3 change.
		value.setAb03(this);
		this.ab031s.add(value);
	}


	@Override
	public void ormQueryCreate(sam.types.IResultSetControl resultSet, int columnIndexBase) throws java.lang.Exception {
		ab03id = resultSet.getLong(columnIndexBase + 0);
		ab03versao = resultSet.getInteger(columnIndexBase + 1);
		// Only the ab03empresa key is read, so the Aa65 is built lazy with that id.
		aa65 = new sam.vo.cadastro.Aa65(resultSet.getLong(columnIndexBase + 2), true);
		ab03nome = resultSet.getString(columnIndexBase + 3);
		ab03ent = resultSet.getInteger(columnIndexBase + 4);
		ab03item = resultSet.getInteger(columnIndexBase + 5);
		ab03trab = resultSet.getInteger(columnIndexBase + 6);
		ab03du = resultSet.getString(columnIndexBase + 7);
		ab03nv = resultSet.getInteger(columnIndexBase + 8);
		/** Obtém os valores dos campos customizados.**/
		PropriedadeCustom[] fields = super.getCustomFields(getClass());
		if (fields != null) {
		   for (int i=0; i < fields.length; i++) {
		       // Custom field values follow the nine fixed columns, so custom field i is read at
		       // offset 9 + i.
		       setCustomFieldValue(fields[i].getNome(), resultSet.getObject(columnIndexBase + 9 + i, sam.types.MultiSQLType.NO_TYPED), false);
		   }
		}
	}

	private void loadLazy() {
		try {
		   EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
		   EntidadeMultitec obj = dao.getInstancia(getClass(), getValorId());
		   if (obj == null) {
			   throw new sam.kernel.exceptions.MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
		   }
		   ormDuplicarLazy(obj);
		   super.isLazy = false;
		} catch(Exception e) {
		   throw new sam.kernel.exceptions.MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	/**
	 * Copies fields directly, so no change is reported. ab031s takes the loaded object's set
	 * reference, so both objects share one set.
	 */
	@Override
	public void ormDuplicarLazy(sam.types.EntidadeMultitec lazyObj) {
		cadastro.Ab03 obj = (cadastro.Ab03)lazyObj;
		ab03id = obj.ab03id;
		ab03versao = obj.ab03versao;
		aa65 = obj.aa65;
		ab03nome = obj.ab03nome;
		ab03ent = obj.ab03ent;
		ab03item = obj.ab03item;
		ab03trab = obj.ab03trab;
		ab03du = obj.ab03du;
		ab03nv = obj.ab03nv;
		ab031s = obj.ab031s;
		/** Obtém os valores dos campos customizados.**/
		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if (fields != null) {
		   for (int i=0; i < fields.length; i++) {
		      setCustomFieldValue(fields[i].getNome(), obj.getCustomFieldValue(fields[i].getNome()), false );
		   }
		}
	}


	@Override
	public void validar() throws sam.kernel.exceptions.ValidacaoCadastroException {
	}


	@Override
	public Object[] ormGetValores() {
		Object[] result = new Object[ormGetPropriedades().length];
		result[0] = getAb03id();
		result[1] = getAb03versao();
		// Stores the related Aa65's id, the value of the ab03empresa column.
		result[2] = (getAa65() == null ? null : getAa65().getValorId());
		result[3] = getAb03nome();
		result[4] = getAb03ent();
		result[5] = getAb03item();
		result[6] = getAb03trab();
		result[7] = getAb03du();
		result[8] = getAb03nv();
		/** Obtém os valores dos campos customizados.**/
		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if (fields != null) {
		   for (int i=0; i < fields.length; i++) {
		      result[9 + i] = getCustomFieldValue(fields[i].getNome());
		   }
		}
		return result;
	}


	@Override
	public java.lang.String getCampoId() {
		return "ab03id";
	}

	@Override
	public java.lang.Long getValorId() {
		return this.ab03id;
	}

	@Override
	public void ormSetValorId(java.lang.Long newId) {
		this.ab03id = newId;
	}

	@Override
	public java.lang.String ormGetCampoVersao() {
		return "ab03versao";
	}

	@Override
	public void ormSetValorVersao(int newValue) {
		this.setAb03versao(newValue);
	}

	/**
	 * Reads the field without calling loadLazy; a null version would fail when unboxed to int.
	 */
	@Override
	public int ormGetValorVersao() {
		return this.ab03versao;
	}


	@Override
	public PropriedadeVO[] ormGetPropriedades() {
        /*Verifica se possui campos customizados*/
        PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		// With custom fields, the nine base properties are passed to criaPropriedadesAgrupadas;
		// without them, the fixed array is returned as is.
		if (fields != null)
		   return criaPropriedadesAgrupadas(propriedades);
		else
		   return propriedades;
	}

	@Override
	public java.lang.String ormGetSequenceName() {
		return "ab_sequence";
	}

	@Override
	public int ormGetIndexId(int index) {
		// Returns the index unchanged, e.g. 5 gives 5.
		int result = 0;
        result += index;
        return result;
	}

	/** Cria os relacionamentos.
	 *    @ return Lista de relacionamentos.
	 **/
	private List<Relacionamento> criaRelacionamentos() {

		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);

		try {

			Relacionamento nuevo = new Relacionamento();

			/*Relacionamento Not Custom Join*/
			nuevo = new Relacionamento();
			// Links this row's ab03empresa column to aa65id and applies the result through
			// setAa65. Unlike the ab031s join, it is not flagged as cascade here.
			nuevo.setJoinName("aa65");
			nuevo.setEntidadeDoParametro(new sam.vo.cadastro.Aa65());
			nuevo.setColunaObjeto("ab03empresa");
			nuevo.setColunaParametro("aa65id");
			nuevo.setMetodo(this.getClass().getMethod("setAa65",sam.vo.cas.base.Aa65Base.class));
			lista.add(nuevo);

			/*Relacionamento Custom Join*/
			nuevo = new Relacionamento();
			// Links this row's ab03id to each child's ab031criterio, the reverse of the join in
			// Ab031Base. addToAb031s is looked up by the runtime class of a new cadastro.Ab031, so
			// that exact parameter type must exist on this class.
			nuevo.setJoinName("ab031s");
			nuevo.setCascadeJoin(true);
			nuevo.setEntidadeDoParametro(new cadastro.Ab031());
			nuevo.setColunaObjeto("ab03id");
			nuevo.setColunaParametro("ab031criterio");
			nuevo.setMetodo(this.getClass().getMethod("addToAb031s", nuevo.getEntidadeDoParametro().getClass()));
			lista.add(nuevo);

			return Collections.unmodifiableList(lista);

		} catch(Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}

	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null) {
			/*Cria os relacionamentos.*/
			joins = criaRelacionamentos();
           }
		return joins;
	}

	@Override
	public java.util.List<java.util.Collection> ormGetRegistrosCascade() {
		java.util.List<java.util.Collection> colecoes = new ArrayList<java.util.Collection>();
		// The untouched placeholder is left out, giving an empty list. A loaded or replaced set is
		// included, and a null one set through setAb031s is added as null.
		if (!(this.ab031s instanceof sam.types.EmptySet))
		colecoes.add(this.ab031s);

		return colecoes;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {

		/*Cria os relacionamentos.*/
		if (joins == null)
			joins = criaRelacionamentos();

		/*Localiza o join*/
		for (Relacionamento join : joins) {
			// Names are matched ignoring case; an unknown name gives null.
			if (join.getJoinName().equalsIgnoreCase(joinName))
				return join;
		}
		/*Não localizado*/
		return null;
	}

	@Override
	public java.util.List<Relacionamento> ormGetRelacionamentosCascade() {
		/*Cria os relacionamentos.*/
		if (joins == null)
			joins = criaRelacionamentos();

		java.util.List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins) {
			// Of the two joins built here, only ab31s is flagged through setCascadeJoin(true).
			if (relacionamento.isCascadeJoin())
				cascades.add(relacionamento);
		}
		return cascades;
	}


	/**
	 * Compares only the related Aa65's id and ab03nome, not the id, version or other columns, so
	 * distinct rows with the same Aa65 and name are equal. This instance is loaded first; the
	 * other loads through its getters.
	 */
	@Override
	public boolean equals(Object obj) {
		if (isLazy()) loadLazy();
		if (this == obj) return true;
		if (null == obj) return false;
		if (getClass() != obj.getClass()) return false;
		cadastro.Ab03 outroAb03 = (cadastro.Ab03)obj;
		/*verifica se existe algum relac. ao invés de verificar igualdade nas chaves */
		if (aa65 == null) {
			if (outroAb03.getAa65() != null) return false;
		} else {
			if (outroAb03.getAa65() == null) return false;
		    if (aa65.getValorId() == null) {
		       if (outroAb03.getAa65().getValorId() != null) return false;
		    } else {
			   if (!aa65.getValorId().equals(outroAb03.getAa65().getValorId())) return false;
		    }
		}

		if (ab03nome == null) {
			if (outroAb03.getAb03nome() != null) return false;
		} else {
			if (!ab03nome.equals(outroAb03.getAb03nome())) return false;
		}


		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) loadLazy();
		// Hashes the concatenation of the two values equals uses: Aa65 id 4 with name "abc" hashes
		// "4abc". A null Aa65 or null id contributes nothing.
		StringBuffer buf = new StringBuffer("");
		/*verifica se existe algum relac. ao invés de verificar igualdade nas chaves */
		buf.append((aa65 != null && aa65.getValorId() != null ? aa65.getValorId() : ""));
		buf.append((ab03nome == null ? "" : ab03nome));
		return buf.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) loadLazy();
		int count = 0;
		StringBuilder buffer = new StringBuilder();
		Object[] values = this.ormGetValores();
		// Walks only the nine fixed properties, so custom values from ormGetValores are omitted;
		// each entry prints as name=value, separated by semicolons.
		for (PropriedadeVO prop: propriedades) {
			if (count != 0) buffer.append(";");
			buffer.append(prop.getNome()).append("=").append(values[count]);
			count++;
		}
		return buffer.toString();
	}

}
