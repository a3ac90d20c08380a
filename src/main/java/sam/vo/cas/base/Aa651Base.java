/*
 * Maps one row of a table onto a persistence entity: an id, a version and two references to Aa65
 * records. Rows come in through ormQueryCreate and go out through ormGetValores. Both use the
 * column order of propriedades, with custom fields placed after the fixed columns. A lazily built
 * instance holds only its id until a getter, setter, equals, hashCode or toString calls loadLazy,
 * which copies in the stored row. The version and reference setters report changes by column
 * position, and the two Aa65 ids form the natural key used by equals and hashCode.
 */
package sam.vo.cas.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa651;

public abstract class Aa651Base extends EntidadeMultitec {

	/**
	 * Join descriptors, built on first use and then reused for the life of this instance.
	 */
	private List<Relacionamento> joins;

	//Nome dos Campos da Tabela
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("aa651id", Types.BIGINT),
		new PropriedadeVO("aa651versao", Types.INTEGER),
		new PropriedadeVO("aa651empresa", Types.BIGINT),
		new PropriedadeVO("aa651consolidadora", Types.BIGINT)
	};

	//Atributos
	protected Long aa651id;
	/**
	 * New instances start at version 1, as set by the constructor.
	 */
	protected Integer aa651versao;
	/**
	 * Holds an Aa65 whose id is the value of the aa651empresa column.
	 */
	protected Aa65 aa65ByAa651empresa;
	protected Aa65 aa65ByAa651consolidadora;


	/**
	 * With lazy true, only the id is set here; the other columns stay unset until loadLazy fills
	 * them.
	 */
	public Aa651Base(Long id, boolean lazy) {
		super(lazy);
		this.aa651id = id;
		this.aa651versao = 1;
	}

	/**
	 * The id getter and setter never trigger loadLazy, because loadLazy needs getValorId to look
	 * the record up.
	 */
	public Long getAa651id() {
		return aa651id;
	}
	public void setAa651id(Long aa651id) {
		this.aa651id = aa651id;
	}

	/**
	 * Each getter below loads the full row first, so a lazy instance never returns an unset field.
	 */
	public Integer getAa651versao() {
		if (isLazy())
			loadLazy();
		return aa651versao;
	}
	public void setAa651versao(Integer aa651versao) {
		if (isLazy())
			loadLazy();
		// A change is reported only once the record has an id. The number passed is the column's
		// 1-based position in propriedades, so version is 2.
		if (getValorId() != null && !isEquals(this.aa651versao, aa651versao))
			informeAlteracao(2);
		this.aa651versao = aa651versao;
	}

	public Aa65 getAa65ByAa651empresa() {
		if (isLazy())
			loadLazy();
		return aa65ByAa651empresa;
	}
	/**
	 * Takes Aa65Base because criaRelacionamentos looks this setter up by that parameter type; the
	 * value is cast to Aa65 when stored.
	 */
	public void setAa65ByAa651empresa(Aa65Base aa65ByAa651empresa) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.aa65ByAa651empresa, aa65ByAa651empresa))
			informeAlteracao(3);
		this.aa65ByAa651empresa = (Aa65)aa65ByAa651empresa;
	}

	public Aa65 getAa65ByAa651consolidadora() {
		if (isLazy())
			loadLazy();
		return aa65ByAa651consolidadora;
	}
	public void setAa65ByAa651consolidadora(Aa65Base aa65ByAa651consolidadora) {
		if (isLazy())
			loadLazy();
		if (getValorId() != null && !isEquals(this.aa65ByAa651consolidadora, aa65ByAa651consolidadora))
			informeAlteracao(4);
		this.aa65ByAa651consolidadora = (Aa65)aa65ByAa651consolidadora;
	}

	/*
	* Recebe os valores do select para montar os objetos.
	*/
	@Override
	public void ormQueryCreate(IResultSetControl resultSet, int index) throws Exception {

		// Reads four consecutive columns from index. With index 1, the id is column 1, version 2,
		// empresa 3, consolidadora 4, and custom fields start at 5.
		this.aa651id = resultSet.getLong(index + 0);
		this.aa651versao = resultSet.getInteger(index + 1);
		// Each reference becomes an Aa65 stub holding only its id, marked lazy, so the referenced
		// row is read only when used.
		this.aa65ByAa651empresa = new Aa65(resultSet.getLong(index + 2), true);
		this.aa65ByAa651consolidadora = new Aa65(resultSet.getLong(index + 3), true);

		// Custom fields follow the fixed columns, in the order getCustomFields returns them.
		PropriedadeCustom[] cfs = super.getCustomFields(getClass());
		if (cfs != null)
			for (int i=0;i<cfs.length;i++)
				setCustomFieldValue(cfs[i].getNome(), resultSet.getObject(index + 4 + i, MultiSQLType.NO_TYPED), false);
	}

	/**
	 * Fetches the stored row by id and copies it into this instance. Any failure, including a
	 * missing row, reaches the caller as a MultitecRuntimeException.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec entidade = dao.getInstancia(getClass(), getValorId());
			
			if (entidade == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			
			// The lazy flag is cleared only after the copy succeeds, so a failed load leaves the
			// instance lazy and the next access tries again.
			ormDuplicarLazy(entidade);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		// The cast requires the loaded entity to be an Aa651. Reference fields share the loaded
		// entity's Aa65 objects rather than copying them.
		Aa651 lazy = (Aa651)entidade;
		
		this.aa651id = lazy.aa651id;
		this.aa651versao = lazy.aa651versao;
		this.aa65ByAa651empresa = lazy.aa65ByAa651empresa;
		this.aa65ByAa651consolidadora = lazy.aa65ByAa651consolidadora;
  
		PropriedadeCustom[] cfs = super.getCustomFields(getClass());
		if (cfs != null)
			for (int i=0;i<cfs.length;i++)
				setCustomFieldValue(cfs[i].getNome(), lazy.getCustomFieldValue(cfs[i].getNome()), false);
	}

	/**
	* Retorna os valores na ordem das propriedades da estrutura.
	*/
	@Override
	public Object[] ormGetValores() {

		// The array is sized from ormGetPropriedades, so it has room for custom fields when they
		// exist.
		Object[] values = new Object[ormGetPropriedades().length];
		values[0] = getAa651id();
		values[1] = getAa651versao();
		// References are written as the referenced record's id, or null when no reference is set.
		values[2] = getAa65ByAa651empresa() == null ? null : getAa65ByAa651empresa().getValorId();
		values[3] = getAa65ByAa651consolidadora() == null ? null : getAa65ByAa651consolidadora().getValorId();

		// Custom values go at 4 + i, the same offsets ormQueryCreate reads them from.
		PropriedadeCustom[] cfs = super.getCustomFields(getClass());
		if (cfs != null)
			for (int i=0;i<cfs.length;i++)
				values[4 + i] = getCustomFieldValue(cfs[i].getNome());
		return values;
	}

	//Retorna o nome do campo Identity
	@Override
	public String getCampoId() {
		return "aa651id";
	}

	//Retorna o valor do campo Identity
	@Override
	public Long getValorId() {
		return this.aa651id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		this.aa651id = valor;
	}

	@Override
	public String ormGetCampoVersao() {
		return "aa651versao";
	}

	@Override
	public void ormSetValorVersao(int valor) {
		// Goes through the public setter so that a version change is also reported as a column
		// change.
		setAa651versao(valor);
	}

	@Override
	public int ormGetValorVersao() {
		return this.aa651versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields present, the array comes from criaPropriedadesAgrupadas; otherwise
		// the shared base array is returned.
		PropriedadeCustom[] cfs = super.getCustomFields(getClass());
		if (cfs != null)
			return criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}
	
	@Override
	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	@Override
	public int ormGetIndexId(int fieldId) {
		// Field numbers map to value indexes with no offset.
		return 0 + fieldId;
	}	

	/**
	 * Describes both Aa65 links: the local column, the aa65id column it matches, and the setter
	 * used to store the joined record.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> temp = new ArrayList<Relacionamento>(2); 
		try {
			Relacionamento join;
			join = new Relacionamento();
			join = new Relacionamento();
			join.setJoinName("aa65ByAa651empresa");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("aa651empresa");
			join.setColunaParametro("aa65id");
			// getMethod needs the exact declared parameter type; if a setter signature changes,
			// the resulting exception is wrapped in a RuntimeException.
			join.setMetodo(getClass().getMethod("setAa65ByAa651empresa", Aa65Base.class));
			temp.add(join);
			join = new Relacionamento();
			join.setJoinName("aa65ByAa651consolidadora");
			join.setEntidadeDoParametro(new Aa65());
			join.setColunaObjeto("aa651consolidadora");
			join.setColunaParametro("aa65id");
			join.setMetodo(getClass().getMethod("setAa65ByAa651consolidadora", Aa65Base.class));
			temp.add(join);
			// Unmodifiable because the same list is cached and handed to every caller.
			return Collections.unmodifiableList(temp);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built on the first call and then reused.
		if (joins == null)
			joins = criaRelacionamentos();
		return this.joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if (joins == null)
			joins = criaRelacionamentos();

		for (Relacionamento join : joins) {
			// Names match without regard to case; a name with no match yields null.
			if (join.getJoinName().equalsIgnoreCase(joinName))
				return join;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = criaRelacionamentos();
		// Each call returns a new list holding only the joins flagged as cascade.
		List<Relacionamento> temp = new ArrayList<Relacionamento>(); 

		for (Relacionamento join : joins) {
			if (join.isCascadeJoin())
				temp.add(join);
		}
		return temp;
	}

	/**
	 * Verifica se o objeto e igual a este atraves do conteudo das chaves naturais.
	 */
	@Override
	public boolean equals(Object obj) {
		// Compares only the ids of the two Aa65 references, never aa651id. So two records with
		// different ids but the same empresa and consolidadora ids are equal.
		if (isLazy())
			loadLazy();

		if (this == obj)
			return true;

		if (null == obj)
			return false;

		if (getClass() != obj.getClass())
			return false;

		final Aa651 other = (Aa651 )obj;

		//Verifica a chave natural: aa65ByAa651empresa
		if (this.aa65ByAa651empresa == null) {
			if (other.getAa65ByAa651empresa() != null)
				return false;
		} else {
			if (other.getAa65ByAa651empresa() == null)
				return false;
	
			// A reference whose id is null matches only another reference with a null id.
			if (this.aa65ByAa651empresa.getValorId() == null) {
				if (other.getAa65ByAa651empresa().getValorId() != null)
					return false;
			} else
				if (!this.aa65ByAa651empresa.getValorId().equals(other.getAa65ByAa651empresa().getValorId()))
					return false;
		}
		//Verifica a chave natural: aa65ByAa651consolidadora
		if (this.aa65ByAa651consolidadora == null) {
			if (other.getAa65ByAa651consolidadora() != null)
				return false;
		} else {
			if (other.getAa65ByAa651consolidadora() == null)
				return false;
	
			if (this.aa65ByAa651consolidadora.getValorId() == null) {
				if (other.getAa65ByAa651consolidadora().getValorId() != null)
					return false;
			} else
				if (!this.aa65ByAa651consolidadora.getValorId().equals(other.getAa65ByAa651consolidadora().getValorId()))
					return false;
		}
		return true;
	}

	/**
	* Gera um Hash Code com as chaves naturais do objeto.
	*/
	@Override
	public int hashCode() {

		if (isLazy())
			loadLazy();

		StringBuffer sb = new StringBuffer("");
		// Joins the two reference ids as text, so equal natural keys give equal hashes; empresa 12
		// with consolidadora 3 hashes the string "123".
		sb.append(aa65ByAa651empresa == null ? "" : aa65ByAa651empresa.getValorId() == null ? "" : aa65ByAa651empresa.getValorId());
		sb.append(aa65ByAa651consolidadora == null ? "" : aa65ByAa651consolidadora.getValorId() == null ? "" : aa65ByAa651consolidadora.getValorId());
		return sb.toString().hashCode();
	}

	@Override
	public String toString() {

		if (isLazy())
			loadLazy();

		int i = 0;
		StringBuilder sb = new StringBuilder();
		Object[] values = ormGetValores();
		
		// Walks only the base propriedades, so custom fields are left out, giving output like
		// aa651id=5;aa651versao=1;aa651empresa=12;aa651consolidadora=3.
		for (PropriedadeVO propriedade : propriedades) {
			if (i != 0)
				sb.append(";");
			sb.append(propriedade.getNome()).append("=").append(values[i]);
			i++;
		}
		return sb.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
		
	}
}
