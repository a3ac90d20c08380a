/*
 * Maps one database record of ten columns onto typed fields, and owns a child set of Aa291 records
 * linked through their aa291tarefa column. The propriedades array lists those columns with their
 * SQL types. An instance built with the lazy flag holds only its id until a lazy-checking accessor
 * calls loadLazy. That method fetches the full record through EntidadeMultitecDAO and copies it in
 * with ormDuplicarLazy. The ORM layer reads rows with ormQueryCreate and gets values to write from
 * ormGetValores, both in propriedades order followed by any custom fields, while setters report
 * changed columns by position through informeAlteracao.
 */
package sam.vo.cas.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa29;
import sam.vo.cadastro.Aa291;

/**
 * Concrete subclasses must be Aa29, since ormDuplicarLazy casts the loaded record to it and equals
 * casts the compared object after the class check.
 */
@SuppressWarnings("serial")
public abstract class Aa29Base extends EntidadeMultitec {

	/**
	 * 1- id
	 * 2- versao
	 * 3- tarefa
	 * 4- idm
	 * 5- tipo
	 * 6- numrev
	 * 7- dtrev
	 * 8- obsrev
	 * 9- arqext
	 * 10- di
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		new PropriedadeVO("aa29id", Types.BIGINT),
		new PropriedadeVO("aa29versao", Types.INTEGER),
		new PropriedadeVO("aa29tarefa", Types.VARCHAR),
		new PropriedadeVO("aa29idm", Types.VARCHAR),
		new PropriedadeVO("aa29tipo", Types.INTEGER),
		new PropriedadeVO("aa29numrev", Types.INTEGER),
		new PropriedadeVO("aa29dtrev", Types.DATE),
		new PropriedadeVO("aa29obsrev", Types.VARCHAR),
		new PropriedadeVO("aa29arqext", Types.VARCHAR),
		new PropriedadeVO("aa29di", Types.DATE)
	};


	/**
	 * Lista com os relacionamentos presentes na classe
	 */
	private List<Relacionamento> joins;

	/**
	 * Primary key; its accessors skip the lazy check, so reading or setting it never triggers a
	 * database load, and loadLazy looks the record up by it.
	 */
	protected Long aa29id;

	/**
	 * Version column named by ormGetCampoVersao; starts at 1 in the constructor and is replaced by
	 * the stored value when a lazy instance loads.
	 */
	protected Integer aa29versao;

	/**
	 * The only field equals and hashCode look at, so two records with the same tarefa compare
	 * equal whatever their ids.
	 */
	protected String aa29tarefa;

	protected String aa29idm;

	protected Integer aa29tipo;

	protected Integer aa29numrev;

	/**
	 * Held as java.util.Date; ormGetValores converts it to java.sql.Date for writing, as it does
	 * for aa29di.
	 */
	protected Date aa29dtrev;

	protected String aa29obsrev;

	protected String aa29arqext;

	protected Date aa29di;

	/**
	 * Child records; an EmptySet here means not yet fetched, and getAa291s and addToAa291s swap it
	 * for the real set on first use.
	 */
	protected Set<Aa291> aa291s;


    /**
     * Construtor que cria uma instancia pronta para "lazyload"
     * @param id da instancia lazy
     * @param lazy
     */
    public Aa29Base(Long id, boolean lazy) {
       	// Stores the lazy flag in the superclass; isLazy() then makes the accessors call loadLazy,
       	// which needs the id set on the next line.
       	super(lazy);
       	this.aa29id = id;
       	// Default version for a new record; for a lazy instance ormDuplicarLazy overwrites it with
       	// the stored value once loaded.
       	this.aa29versao = 1;

		// Placeholder instead of null so ormGetRegistrosCascade can tell an untouched child set
		// from one that was fetched or filled.
		this.aa291s = new EmptySet<Aa291>();
    }


	public Long getAa29id() {

		return aa29id;
	}

	/**
	 * Sets the key directly, without loading a lazy instance or calling informeAlteracao.
	 */
	public void setAa29id(Long aa29id) {

		this.aa29id = aa29id;
	}


	public Integer getAa29versao() {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-test

		return aa29versao;
	}

	/**
	 * The lazy load runs first so the comparison below is against the stored value rather than the
	 * unloaded field.
	 */
	public void setAa29versao(Integer aa29versao) {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-load

		if (getValorId() != null && !isEquals(this.aa29versao, aa29versao)) {
			// The argument is the field's 1-based position in propriedades, 2 for versao here;
			// changes are only reported once the record has an id and isEquals finds a difference.
			// For example, setAa29tipo(3) on a record with id 5 and tipo 1 calls
			// informeAlteracao(5), while the same call on a record without an id reports nothing.
			informeAlteracao(2);
		}

		this.aa29versao = aa29versao;
	}


	public String getAa29tarefa() {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-test

		return aa29tarefa;
	}

	public void setAa29tarefa(String aa29tarefa) {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-load

		if (getValorId() != null && !isEquals(this.aa29tarefa, aa29tarefa)) {
			informeAlteracao(3);
		}

		this.aa29tarefa = aa29tarefa;
	}


	public String getAa29idm() {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-test

		return aa29idm;
	}

	public void setAa29idm(String aa29idm) {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-load

		if (getValorId() != null && !isEquals(this.aa29idm, aa29idm)) {
			informeAlteracao(4);
		}

		this.aa29idm = aa29idm;
	}


	public Integer getAa29tipo() {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-test

		return aa29tipo;
	}

	public void setAa29tipo(Integer aa29tipo) {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-load

		if (getValorId() != null && !isEquals(this.aa29tipo, aa29tipo)) {
			informeAlteracao(5);
		}

		this.aa29tipo = aa29tipo;
	}


	public Integer getAa29numrev() {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-test

		return aa29numrev;
	}

	public void setAa29numrev(Integer aa29numrev) {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-load

		if (getValorId() != null && !isEquals(this.aa29numrev, aa29numrev)) {
			informeAlteracao(6);
		}

		this.aa29numrev = aa29numrev;
	}


	public Date getAa29dtrev() {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-test

		return aa29dtrev;
	}

	public void setAa29dtrev(Date aa29dtrev) {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-load

		if (getValorId() != null && !isEquals(this.aa29dtrev, aa29dtrev)) {
			informeAlteracao(7);
		}

		this.aa29dtrev = aa29dtrev;
	}


	public String getAa29obsrev() {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-test

		return aa29obsrev;
	}

	public void setAa29obsrev(String aa29obsrev) {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-load

		if (getValorId() != null && !isEquals(this.aa29obsrev, aa29obsrev)) {
			informeAlteracao(8);
		}

		this.aa29obsrev = aa29obsrev;
	}


	public String getAa29arqext() {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-test

		return aa29arqext;
	}

	public void setAa29arqext(String aa29arqext) {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-load

		if (getValorId() != null && !isEquals(this.aa29arqext, aa29arqext)) {
			informeAlteracao(9);
		}

		this.aa29arqext = aa29arqext;
	}


	public Date getAa29di() {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-test

		return aa29di;
	}

	public void setAa29di(Date aa29di) {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-load

		if (getValorId() != null && !isEquals(this.aa29di, aa29di)) {
			informeAlteracao(10);
		}

		this.aa29di = aa29di;
	}


    public Set<Aa291> getAa291s() {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-test

		if (this.aa291s instanceof EmptySet) {
			// First access replaces the placeholder with the set getSetLazy returns for Aa291 rows
			// whose aa291tarefa matches this record; later calls return that stored set.
			this.aa291s = new EntidadeMultitecDAO().getSetLazy(this, "aa291tarefa", Aa291.class);
			return this.aa291s;
		} else {
			return this.aa291s;
		}
	}

	public void setAa291s(Set<Aa291> aa291s) {

		this.aa291s = aa291s;
	}

	/**
	 * Adds one child and sets its back-reference with setAa29; a null argument is ignored before
	 * any lazy load.
	 */
	public void addToAa291s(Aa291 aa29_1Parametro) {

		// valida parametro
		if (aa29_1Parametro == null) return;
		if (isLazy()) loadLazy();

		// atributo list
		if (this.aa291s == null) this.aa291s = new PersistSet(Aa291.class);


		// carrega registro 'lazy'
		if (this.aa291s instanceof EmptySet) {

			// durante o carregamento lazy cria um conjunto novo, senao busca o conjunto lazy
			if (inLoadLazy){
				// While inLoadLazy is set, an empty PersistSet is started instead of calling
				// getSetLazy; otherwise the stored children are fetched first and the new one is
				// added to them.
				this.aa291s = new PersistSet(Aa291.class);
			}else {
				this.aa291s = new EntidadeMultitecDAO().getSetLazy(this, "aa291tarefa", Aa291.class);
			}

		}

		// seta sua referencia
		aa29_1Parametro.setAa29(this);

		// adiciona
		this.aa291s.add(aa29_1Parametro);
	}


	@Override
	public void ormQueryCreate(IResultSetControl rs, int rsIndex) throws Exception {
	    // Reads the ten columns from rsIndex onward in propriedades order, so a change to that
	    // array must be matched here, in ormGetValores and in ormDuplicarLazy.
	    this.aa29id =  rs.getLong(rsIndex + 0);

	    this.aa29versao = rs.getInteger(rsIndex + 1);

	    this.aa29tarefa = rs.getString(rsIndex + 2);

	    this.aa29idm = rs.getString(rsIndex + 3);

	    this.aa29tipo = rs.getInteger(rsIndex + 4);

	    this.aa29numrev = rs.getInteger(rsIndex + 5);

	    this.aa29dtrev = rs.getDate(rsIndex + 6);

	    this.aa29obsrev = rs.getString(rsIndex + 7);

	    this.aa29arqext = rs.getString(rsIndex + 8);

	    this.aa29di = rs.getDate(rsIndex + 9);


	    // Tratamento para campos custom...
	    PropriedadeCustom[] propsCustom = super.getCustomFields(getClass());
	    // Custom fields follow the ten base columns; with rsIndex 1 and two custom fields the base
	    // columns are read at 1 to 10 and the custom ones at 11 and 12.
	    if (propsCustom != null) {
		    for (int i = 0; i < propsCustom.length; i++) {
		    	setCustomFieldValue(
		    		propsCustom[i].getNome(), rs.getObject(rsIndex + 10 + i, MultiSQLType.NO_TYPED),
		    		false
		    	);
			}//end for
	    }
	    // end tratamento para campos custom...
	}


	private void loadLazy() {
		try {

			// Fetches a full copy by class and id; its fields are then taken over by
			// ormDuplicarLazy.
			EntidadeMultitec emt = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());

			// This not-found error is caught below and rethrown wrapped, so callers see it as the
			// cause of the generic load error.
			if (emt == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			ormDuplicarLazy(emt);
			// Cleared only after the copy succeeds, so a failed load leaves the instance lazy and
			// the next accessor tries again.
			isLazy = false;

		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}


	@Override
	public void ormDuplicarLazy(EntidadeMultitec vo) {

		Aa29 entidade = (Aa29) vo;

		this.aa29id = entidade.aa29id;
		this.aa29versao = entidade.aa29versao;
		this.aa29tarefa = entidade.aa29tarefa;
		this.aa29idm = entidade.aa29idm;
		this.aa29tipo = entidade.aa29tipo;
		this.aa29numrev = entidade.aa29numrev;
		this.aa29dtrev = entidade.aa29dtrev;
		this.aa29obsrev = entidade.aa29obsrev;
		this.aa29arqext = entidade.aa29arqext;
		this.aa29di = entidade.aa29di;


		// The child set is shared by reference with the loaded copy, not duplicated.
		this.aa291s = entidade.aa291s;


		// Tratamento para campos custom...
		PropriedadeCustom[] propsCustom = super.getCustomFields(getClass());
		if (propsCustom != null) {
			for (int i = 0; i < propsCustom.length; i++) {
				setCustomFieldValue(
					propsCustom[i].getNome(), entidade.getCustomFieldValue(propsCustom[i].getNome()),
					false
				);
			}//end for
		}
		// end tratamento para campos custom...
	}


	@Override
	public Object[] ormGetValores() {

		// Sized by ormGetPropriedades, which includes custom fields when present, so indexes 10
		// and up can hold them.
		Object[] valores = new Object[ormGetPropriedades().length];

		// Values go through the getters, so a lazy instance is loaded before its values are
		// collected.
		valores[0] = getAa29id();
		valores[1] = getAa29versao();
		valores[2] = getAa29tarefa();
		valores[3] = getAa29idm();
		valores[4] = getAa29tipo();
		valores[5] = getAa29numrev();
		// Dates are converted to java.sql.Date and nulls kept as null.
		valores[6] = getAa29dtrev() == null ? null : new java.sql.Date(getAa29dtrev().getTime());
		valores[7] = getAa29obsrev();
		valores[8] = getAa29arqext();
		valores[9] = getAa29di() == null ? null : new java.sql.Date(getAa29di().getTime());


		// Tratamento para campos custom...
		PropriedadeCustom[] propsCustom = super.getCustomFields(getClass());
		if (propsCustom != null) {
			for (int i = 0; i < propsCustom.length; i++) {
				valores[10 + i] = getCustomFieldValue(propsCustom[i].getNome());
			}//end for
		}
		// end tratamento para campos custom...


		return valores;
	}


	@Override
	public String getCampoId() {
		return "aa29id";
	}

	@Override
	public Long getValorId() {
		return aa29id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		this.aa29id = valor;
	}

	@Override
	public String ormGetCampoVersao() {
		return "aa29versao";
	}

	@Override
	public void ormSetValorVersao(int valor) {
		// Goes through the setter, so a version change on a record with an id is reported as
		// column 2.
		setAa29versao(valor);
	}

	@Override
	public int ormGetValorVersao() {
		// Reads the field directly and unboxes it, without the lazy check the getter performs.
		return aa29versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields, the grouped array from criaPropriedadesAgrupadas is returned instead
		// of the base one, which sizes ormGetValores for positions past 10.
		if (super.getCustomFields(getClass()) != null){
			return criaPropriedadesAgrupadas(propriedades);
		} else {
			return propriedades;
		}
	}

	@Override
	public String ormGetSequenceName() {
		return "aa_sequence";
	}

	@Override
	public int ormGetIndexId(int posicao) {
		// Column positions start at offset 0, so posicao maps to itself.
		return 0 + posicao;
	}



	/**
	 * Cria lista com todos os relacionamentos-SQL de que a classe participa.
	 */
	private List<Relacionamento> criaRelacionamentos() {

		// cria lista
		List list = new ArrayList(1);


		Class c;

		try	{

			/**
			 * instancia relacionamento
			 */
			Relacionamento joinObject = new Relacionamento();

			/**
			 * instancia relacionamento
			 */
			joinObject = new Relacionamento();

			/**
			 * seta os dados do join
			 */
			joinObject.setJoinName("aa291s");
			// Marks the child set for cascading, so ormGetRelacionamentosCascade returns this
			// relationship.
			joinObject.setCascadeJoin(true);

			/**
			 * instancia um obj. do classe "parametro"
			 */
			joinObject.setEntidadeDoParametro(new Aa291());

			/**
			 * seta os campos de relacionamento
			 */
			joinObject.setColunaObjeto("aa29id");
			// Links this record's aa29id to the child's aa291tarefa column, the same column
			// getAa291s passes to getSetLazy.
			joinObject.setColunaParametro("aa291tarefa");


			/**
			 * procura o método setter/adder que recebe esta classe como parâmetro e guarda no obj. 'relacion'
			 */
			c = joinObject.getEntidadeDoParametro().getClass();
			// The adder is found by reflection with the child's runtime class; a failed lookup
			// ends in the RuntimeException below.
			joinObject.setMetodo( getClass().getMethod("addToAa291s", c) );


            /**
             * adiciona o relac. a lista
             */
            list.add(joinObject);




			// retorna a lista
			return Collections.unmodifiableList(list);

		}
		catch (Exception e)
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}


	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {

		if (joins == null) {
			// Built on first request and cached in joins for this instance; the list is
			// unmodifiable.
			joins = criaRelacionamentos();
		}

		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> toProcess = new ArrayList();
		// Only a set that was fetched or filled is handed on for cascade processing; an untouched
		// EmptySet is skipped.
		if (!(this.aa291s instanceof EmptySet)) toProcess.add(this.aa291s);
		return toProcess;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {

		if (joins == null) {
			joins = criaRelacionamentos();
		}

		for (Relacionamento objc : joins) {
			// Names match case-insensitively; null is returned when none matches.
			if (objc.getJoinName().equalsIgnoreCase(joinName)) {
				return objc;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {

		if (joins == null) {
			joins = criaRelacionamentos();
		}

		List<Relacionamento> cascadeList = new ArrayList();
		for (Relacionamento objc : joins) {
			if (objc.isCascadeJoin())
				cascadeList.add(objc);
		}
		return cascadeList;
	}

	@Override
	public boolean equals(Object obj)
	{
		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end tratamento

		if (this == obj)
		{
			return true;
		}
		if (null == obj)
		{
			return false;
		}
		if (getClass() != obj.getClass())
		{
			return false;
		}

		final Aa29 other = (Aa29) obj;

        // Only tarefa takes part, with both null counting as equal; the other object's value is
        // read through its getter, so it is lazily loaded too.
        if (aa29tarefa == null) {
            if (null !=other.getAa29tarefa()) return false;
        } else if (!aa29tarefa.equals(other.getAa29tarefa()))
            return false;


		return true;
	}


	@Override
	public int hashCode()
	{

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end tratamento

		StringBuffer s = new StringBuffer("");

		// A null tarefa hashes like an empty string; equal objects share the same tarefa, so they
		// share the hash.
		s.append(aa29tarefa == null ? "" : aa29tarefa);

		return s.toString().hashCode();
	}


	@Override
	public String toString()
	{

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end tratamento

		StringBuilder sb = new StringBuilder();
		Object[] valores = ormGetValores();

		int index = 0;
		// Iterates only the ten base properties, so custom field values in valores are left out.
		for (PropriedadeVO pvo: propriedades)
		{
			if (index != 0) sb.append(";");
			sb.append(pvo.getNome()).append("=").append(valores[index]);
			index++;
		}

		return sb.toString();
	}


	/**
	 * No checks are made for this record.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException
	{
	}
}
