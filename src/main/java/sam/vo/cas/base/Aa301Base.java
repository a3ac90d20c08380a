/*
 * Maps a five-column database record onto typed fields, with the aa301user column held as a
 * reference to an Aa30 record rather than a raw id. An instance built with the lazy flag holds
 * only its id until a lazy-checking accessor calls loadLazy, which fetches the full record through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. ormQueryCreate reads a row into a
 * lazy Aa30 stub plus plain values, and ormGetValores turns that reference back into its id. Both
 * follow propriedades order, then custom fields. Setters report changed columns by position
 * through informeAlteracao, and the single relationship links aa301user to aa30id through setAa30.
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
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa301;

/**
 * Concrete subclasses must be Aa301, since ormDuplicarLazy and equals cast to it.
 */
@SuppressWarnings("serial")
public abstract class Aa301Base extends EntidadeMultitec {

	/**
	 * 1- id
	 * 2- versao
	 * 3- user
	 * 4- ccp
	 * 5- conteudo
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		new PropriedadeVO("aa301id", Types.BIGINT),
		new PropriedadeVO("aa301versao", Types.INTEGER),
		new PropriedadeVO("aa301user", Types.BIGINT),
		new PropriedadeVO("aa301ccp", Types.VARCHAR),
		new PropriedadeVO("aa301conteudo", Types.VARCHAR)
	};


	/**
	 * Lista com os relacionamentos presentes na classe
	 */
	private List<Relacionamento> joins;

	/**
	 * Primary key; its accessors skip the lazy check and loadLazy looks the record up by it.
	 */
	protected Long aa301id;

	protected Integer aa301versao;

	/**
	 * Stored in column aa301user; only its id is written by ormGetValores and compared by equals
	 * and hashCode.
	 */
	protected Aa30 aa30;

	/**
	 * Together with the id of aa30, the only value equals and hashCode use.
	 */
	protected String aa301ccp;

	protected String aa301conteudo;






    /**
     * Construtor que cria uma instancia pronta para "lazyload"
     * @param id da instancia lazy
     * @param lazy
     */
    public Aa301Base(Long id, boolean lazy) {
       	// Stores the lazy flag; the id set next is what loadLazy queries by, and the version 1
       	// default is overwritten when a lazy instance loads.
       	super(lazy);
       	this.aa301id = id;
       	this.aa301versao = 1;

    }


	public Long getAa301id() {

		return aa301id;
	}

	public void setAa301id(Long aa301id) {

		this.aa301id = aa301id;
	}


	public Integer getAa301versao() {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-test

		return aa301versao;
	}

	public void setAa301versao(Integer aa301versao) {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-load

		if (getValorId() != null && !isEquals(this.aa301versao, aa301versao)) {
			informeAlteracao(2);
		}

		this.aa301versao = aa301versao;
	}


	public Aa30 getAa30() {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-test

		return aa30;
	}

	/**
	 * Accepts the base type so the reflective lookup in criaRelacionamentos finds it with
	 * Aa30Base.class; the argument is cast to Aa30 when stored, so any other Aa30Base subclass
	 * fails with ClassCastException.
	 */
	public void setAa30(Aa30Base aa30) {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-load

		if (getValorId() != null && !isEquals(this.aa30, aa30)) {
			// Position 3 in propriedades is aa301user, the column this reference is written to;
			// reported only when the record has an id and isEquals finds a difference.
			informeAlteracao(3);
		}

		this.aa30 = (Aa30) aa30;
	}


	public String getAa301ccp() {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-test

		return aa301ccp;
	}

	public void setAa301ccp(String aa301ccp) {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-load

		if (getValorId() != null && !isEquals(this.aa301ccp, aa301ccp)) {
			informeAlteracao(4);
		}

		this.aa301ccp = aa301ccp;
	}


	public String getAa301conteudo() {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-test

		return aa301conteudo;
	}

	public void setAa301conteudo(String aa301conteudo) {

		// tratamento para LAZY-LOAD
		if (isLazy()) loadLazy();
		// end lazy-load

		if (getValorId() != null && !isEquals(this.aa301conteudo, aa301conteudo)) {
			informeAlteracao(5);
		}

		this.aa301conteudo = aa301conteudo;
	}




	@Override
	public void ormQueryCreate(IResultSetControl rs, int rsIndex) throws Exception {
	    this.aa301id =  rs.getLong(rsIndex + 0);

	    this.aa301versao = rs.getInteger(rsIndex + 1);

	    // The referenced record is built from just the column value with the lazy flag true, so it
	    // holds only that id at this point.
	    this.aa30 = new Aa30(rs.getLong(rsIndex + 2), true);

	    this.aa301ccp = rs.getString(rsIndex + 3);

	    this.aa301conteudo = rs.getString(rsIndex + 4);


	    // Tratamento para campos custom...
	    PropriedadeCustom[] propsCustom = super.getCustomFields(getClass());
	    // Custom columns start after the five base ones, at rsIndex + 5 + i.
	    if (propsCustom != null) {
		    for (int i = 0; i < propsCustom.length; i++) {
		    	setCustomFieldValue(
		    		propsCustom[i].getNome(), rs.getObject(rsIndex + 5 + i, MultiSQLType.NO_TYPED),
		    		false
		    	);
			}//end for
	    }
	    // end tratamento para campos custom...
	}


	private void loadLazy() {
		try {

			EntidadeMultitec emt = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());

			// This not-found error is caught below and rethrown as the cause of the generic load
			// error.
			if (emt == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			ormDuplicarLazy(emt);
			// Cleared only after a successful copy, so a failed load leaves the instance lazy for
			// the next accessor to try again.
			isLazy = false;

		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}


	@Override
	public void ormDuplicarLazy(EntidadeMultitec vo) {

		Aa301 entidade = (Aa301) vo;

		this.aa301id = entidade.aa301id;
		this.aa301versao = entidade.aa301versao;
		// The Aa30 reference is shared with the loaded copy, not duplicated.
		this.aa30 = entidade.aa30;
		this.aa301ccp = entidade.aa301ccp;
		this.aa301conteudo = entidade.aa301conteudo;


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

		Object[] valores = new Object[ormGetPropriedades().length];

		valores[0] = getAa301id();
		valores[1] = getAa301versao();
		// The reference is written as its id, or null when no Aa30 is set.
		valores[2] = getAa30() == null ? null : getAa30().getValorId();
		valores[3] = getAa301ccp();
		valores[4] = getAa301conteudo();


		// Tratamento para campos custom...
		PropriedadeCustom[] propsCustom = super.getCustomFields(getClass());
		if (propsCustom != null) {
			for (int i = 0; i < propsCustom.length; i++) {
				valores[5 + i] = getCustomFieldValue(propsCustom[i].getNome());
			}//end for
		}
		// end tratamento para campos custom...


		return valores;
	}


	@Override
	public String getCampoId() {
		return "aa301id";
	}

	@Override
	public Long getValorId() {
		return aa301id;
	}

	@Override
	public void ormSetValorId(Long valor) {
		this.aa301id = valor;
	}

	@Override
	public String ormGetCampoVersao() {
		return "aa301versao";
	}

	@Override
	public void ormSetValorVersao(int valor) {
		// Goes through the setter, so on a record with an id a version change is reported as
		// column 2.
		setAa301versao(valor);
	}

	@Override
	public int ormGetValorVersao() {
		return aa301versao;
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(getClass()) != null){
			// With custom fields, the grouped array from criaPropriedadesAgrupadas is returned,
			// which sizes ormGetValores for indexes 5 and up.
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
		return 0 + posicao;
	}



	/**
	 * Cria lista com todos os relacionamentos-SQL de que a classe participa.
	 */
	private List<Relacionamento> criaRelacionamentos() {

		// cria lista
		List list = new ArrayList(1);


		try	{

			/**
			 * instancia relacionamento
			 */
			Relacionamento joinObject = new Relacionamento();

			/**
			 * seta os dados do join
			 */
			joinObject.setJoinName("aa30");

			/**
			 * instancia um obj. do classe "parametro"
			 */
			joinObject.setEntidadeDoParametro(new Aa30());

			/**
			 * seta os campos de relacionamento
			 */
			joinObject.setColunaObjeto("aa301user");
			// Links this record's aa301user column to the aa30id column of Aa30.
			joinObject.setColunaParametro("aa30id");


			/**
			 * procura o método setter que recebe esta classe como parâmetro e guarda no obj. 'relacion'
			 */
			joinObject.setMetodo( getClass().getMethod("setAa30", Aa30Base.class) );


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
			// Built once and cached in joins; the list is unmodifiable.
			joins = criaRelacionamentos();
		}

		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {

		// Returns null rather than an empty list, as this record holds no child collections.
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {

		if (joins == null) {
			joins = criaRelacionamentos();
		}

		for (Relacionamento objc : joins) {
			// Case-insensitive name match; null when no relationship has that name.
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
			// Keeps only relationships flagged by isCascadeJoin.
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

		final Aa301 other = (Aa301) obj;

        // The Aa30 references are compared by id only, both null counting as equal; this side
        // reads the field directly while the other side goes through getAa30, which loads it if
        // lazy.
        if (aa30 == null) {
            if (null !=other.getAa30())
                return false;
        } else {
            if (null == other.getAa30())
                return false;
            if (aa30.getValorId() == null) {
                if (null !=other.getAa30().getValorId()) return false;
            } else if (!aa30.getValorId().equals(other.getAa30().getValorId()))
                return false;
        }

        if (aa301ccp == null) {
            if (null !=other.getAa301ccp()) return false;
        } else if (!aa301ccp.equals(other.getAa301ccp()))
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

		// Concatenates the Aa30 id and ccp, each empty when null, before hashing; id 7 and ccp "X"
		// hash the string "7X".
		s.append(aa30 != null && aa30.getValorId() != null ? (Object) aa30.getValorId() : "");
		s.append(aa301ccp == null ? "" : aa301ccp);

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
		// Only the five base properties are printed; custom values in valores are left out.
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
