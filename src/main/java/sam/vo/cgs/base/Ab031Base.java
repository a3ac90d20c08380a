/*
 * Maps one database row of four columns onto an abstract entity that the EntidadeMultitec
 * persistence layer reads and writes: an id, a version, a foreign key held as an Ab03 reference,
 * and a description. Rows arrive through ormQueryCreate, which fills fields by column position. An
 * instance created lazy holds only its id until a getter, setter, equals, hashCode or toString
 * calls loadLazy to fetch the full record. Once an id exists, setters report changes by column
 * number through informeAlteracao. The order in propriedades must match the offsets used in
 * ormQueryCreate, ormGetValores and toString, and custom fields come after the fourth column.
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
public abstract class Ab031Base extends sam.types.EntidadeMultitec {

	/**
	 * Order fixes column positions: entries 0 to 3 are the offsets read in ormQueryCreate and
	 * filled in ormGetValores, and each setter passes index plus one to informeAlteracao (versao
	 * 2, criterio 3, descr 4).
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		/*adicione aqui uma configuração para cada propriedade da classe*/
		new PropriedadeVO("ab031id", java.sql.Types.BIGINT),
		new PropriedadeVO("ab031versao", java.sql.Types.INTEGER),
		new PropriedadeVO("ab031criterio", java.sql.Types.BIGINT),
		new PropriedadeVO("ab031descr", java.sql.Types.VARCHAR),
	};

	/**
	 * Built on first use by criaRelacionamentos and then reused by every relationship lookup on
	 * this instance.
	 */
	private java.util.List<Relacionamento> joins;



	protected java.lang.Long ab031id;

	protected java.lang.Integer ab031versao;

	protected cadastro.Ab03 ab03;

	protected java.lang.String ab031descr;



	/**
	 * Every new instance starts at version 1; with lazy true only the id is known until loadLazy
	 * runs.
	 */
	public Ab031Base(java.lang.Long valorId, boolean lazy) {
		super(lazy);
		this.ab031id = valorId;
        ab031versao = 1;

        	}

	/**
	 * Reads the id without loading, because even a lazy instance already holds it.
	 */
	public java.lang.Long getAb031id() {
		return this.ab031id;
	}

	public void setAb031id(java.lang.Long newAb031id) {
		this.ab031id = newAb031id;
	}

	public java.lang.Integer getAb031versao() {
		if (isLazy()) loadLazy();
		return this.ab031versao;
	}

	public void setAb031versao(java.lang.Integer newAb031versao) {
		if (isLazy()) loadLazy();
		// A change is reported only when the instance already has an id and the value differs, so
		// filling a brand-new record reports nothing.
		if (getValorId() != null && !isEquals(this.ab031versao, newAb031versao))
		   informeAlteracao(2);
		this.ab031versao = newAb031versao;
	}

	public cadastro.Ab03 getAb03() {
		if (isLazy()) loadLazy();
		return this.ab03;
	}

	/**
	 * The argument is cast to cadastro.Ab03, so at run time it must be that type; null passes the
	 * cast and is stored.
	 */
	public void setAb03(sam.vo.cgs.base.Ab03Base newAb03) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab03, newAb03))
		   informeAlteracao(3);
		this.ab03 = (cadastro.Ab03)newAb03;
	}

	public java.lang.String getAb031descr() {
		if (isLazy()) loadLazy();
		return this.ab031descr;
	}

	public void setAb031descr(java.lang.String newAb031descr) {
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.ab031descr, newAb031descr))
		   informeAlteracao(4);
		this.ab031descr = newAb031descr;
	}

	@Override
	public void ormQueryCreate(sam.types.IResultSetControl resultSet, int columnIndexBase) throws java.lang.Exception {
		ab031id = resultSet.getLong(columnIndexBase + 0);
		ab031versao = resultSet.getInteger(columnIndexBase + 1);
		// Only the foreign key column is read, so the related Ab03 is built lazy and loads itself
		// when one of its lazy-checking getters is first used.
		ab03 = new cadastro.Ab03(resultSet.getLong(columnIndexBase + 2), true);
		ab031descr = resultSet.getString(columnIndexBase + 3);
		/** Obtém os valores dos campos customizados.**/
		PropriedadeCustom[] fields = super.getCustomFields(getClass());
		if (fields != null) {
		   for (int i=0; i < fields.length; i++) {
		       // Custom field values follow the four fixed columns, so custom field i is read at
		       // offset 4 + i.
		       setCustomFieldValue(fields[i].getNome(), resultSet.getObject(columnIndexBase + 4 + i, sam.types.MultiSQLType.NO_TYPED), false);
		   }
		}
	}

	/**
	 * Fetches the full record by id and copies it into this instance. A missing record and any
	 * other failure both surface as the outer MultitecRuntimeException, with the not-found
	 * exception wrapped as its cause.
	 */
	private void loadLazy() {
		try {
		   EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
		   EntidadeMultitec obj = dao.getInstancia(getClass(), getValorId());
		   if (obj == null) {
			   throw new sam.kernel.exceptions.MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()+" Id: "+getValorId()+"");
		   }
		   ormDuplicarLazy(obj);
		   // The flag is cleared only after the copy succeeds, so a failed load leaves the
		   // instance lazy and the next access tries again.
		   super.isLazy = false;
		} catch(Exception e) {
		   throw new sam.kernel.exceptions.MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	/**
	 * Assigns fields directly rather than through setters, so copying a loaded record never calls
	 * informeAlteracao.
	 */
	@Override
	public void ormDuplicarLazy(sam.types.EntidadeMultitec lazyObj) {
		cadastro.Ab031 obj = (cadastro.Ab031)lazyObj;
		ab031id = obj.ab031id;
		ab031versao = obj.ab031versao;
		ab03 = obj.ab03;
		ab031descr = obj.ab031descr;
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
		result[0] = getAb031id();
		result[1] = getAb031versao();
		// Stores the related record's id, not the object, because the ab031criterio column holds a
		// key.
		result[2] = (getAb03() == null ? null : getAb03().getValorId());
		result[3] = getAb031descr();
		/** Obtém os valores dos campos customizados.**/
		PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		if (fields != null) {
		   for (int i=0; i < fields.length; i++) {
		      result[4 + i] = getCustomFieldValue(fields[i].getNome());
		   }
		}
		return result;
	}


	@Override
	public java.lang.String getCampoId() {
		return "ab031id";
	}

	@Override
	public java.lang.Long getValorId() {
		return this.ab031id;
	}

	@Override
	public void ormSetValorId(java.lang.Long newId) {
		this.ab031id = newId;
	}

	@Override
	public java.lang.String ormGetCampoVersao() {
		return "ab031versao";
	}

	@Override
	public void ormSetValorVersao(int newValue) {
		// Goes through the setter, so on an instance with an id a changed version is reported as
		// column 2.
		this.setAb031versao(newValue);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field without calling loadLazy; a null version would fail when unboxed to int.
		return this.ab031versao;
	}


	@Override
	public PropriedadeVO[] ormGetPropriedades() {
        /*Verifica se possui campos customizados*/
        PropriedadeCustom[] fields = super.getCustomFields(this.getClass());
		// With custom fields, the four base properties are passed to criaPropriedadesAgrupadas;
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
		// Returns the index unchanged, e.g. 3 gives 3.
		int result = 0;
        result += index;
        return result;
	}

	/** Cria os relacionamentos.
	 *    @ return Lista de relacionamentos.
	 **/
	private List<Relacionamento> criaRelacionamentos() {

		List<Relacionamento> lista = new ArrayList<Relacionamento>(1);

		try {

			Relacionamento nuevo = new Relacionamento();

			/*Relacionamento Not Custom Join*/
			nuevo = new Relacionamento();
			// The single join links this row's ab031criterio column to ab03id of Ab03, and applies
			// the result through setAb03, which is found by reflection on the runtime class.
			nuevo.setJoinName("ab03");
			nuevo.setEntidadeDoParametro(new cadastro.Ab03());
			nuevo.setColunaObjeto("ab031criterio");
			nuevo.setColunaParametro("ab03id");
			nuevo.setMetodo(this.getClass().getMethod("setAb03",sam.vo.cgs.base.Ab03Base.class));
			lista.add(nuevo);

			// Wrapped as unmodifiable, so callers cannot change the cached joins.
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

	/**
	 * Returns null rather than an empty list, so callers must handle null.
	 */
	@Override
	public java.util.List<java.util.Collection> ormGetRegistrosCascade() {
		/*Não existem registros em cascade.*/
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {

		/*Cria os relacionamentos.*/
		if (joins == null)
			joins = criaRelacionamentos();

		/*Localiza o join*/
		for (Relacionamento join : joins) {
			// Names are matched ignoring case, so "AB03" finds the ab03 join; an unknown name
			// gives null.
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
			if (relacionamento.isCascadeJoin())
				cascades.add(relacionamento);
		}
		return cascades;
	}


	/**
	 * Compares only the related Ab03's id and the description, not ab031id or the version, so two
	 * distinct rows with the same Ab03 and description are equal. This instance is loaded first;
	 * the other loads through its getters.
	 */
	@Override
	public boolean equals(Object obj) {
		if (isLazy()) loadLazy();
		if (this == obj) return true;
		if (null == obj) return false;
		if (getClass() != obj.getClass()) return false;
		cadastro.Ab031 outroAb031 = (cadastro.Ab031)obj;
		/*verifica se existe algum relac. ao invés de verificar igualdade nas chaves */
		if (ab03 == null) {
			if (outroAb031.getAb03() != null) return false;
		} else {
			if (outroAb031.getAb03() == null) return false;
		    if (ab03.getValorId() == null) {
		       if (outroAb031.getAb03().getValorId() != null) return false;
		    } else {
			   if (!ab03.getValorId().equals(outroAb031.getAb03().getValorId())) return false;
		    }
		}

		if (ab031descr == null) {
			if (outroAb031.getAb031descr() != null) return false;
		} else {
			if (!ab031descr.equals(outroAb031.getAb031descr())) return false;
		}


		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) loadLazy();
		// Hashes the concatenation of the two values equals uses: id 7 with "x" hashes "7x". Id 1
		// with "2x" and id 12 with "x" share a hash yet differ under equals.
		StringBuffer buf = new StringBuffer("");
		/*verifica se existe algum relac. ao invés de verificar igualdade nas chaves */
		buf.append((ab03 != null && ab03.getValorId() != null ? ab03.getValorId() : ""));
		buf.append((ab031descr == null ? "" : ab031descr));
		return buf.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) loadLazy();
		int count = 0;
		StringBuilder buffer = new StringBuilder();
		Object[] values = this.ormGetValores();
		// Walks only the four fixed properties, so custom values in ormGetValores are left out,
		// e.g. "ab031id=5;ab031versao=1;ab031criterio=7;ab031descr=x".
		for (PropriedadeVO prop: propriedades) {
			if (count != 0) buffer.append(";");
			buffer.append(prop.getNome()).append("=").append(values[count]);
			count++;
		}
		return buffer.toString();
	}

}
