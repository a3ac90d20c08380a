/*
 * Maps one six-column database row onto a lazily loadable entity that refers to one related entity
 * through a foreign key, for the EntidadeMultitec persistence layer. ormQueryCreate reads a row by
 * position and turns the key into a lazy stub. ormGetValores writes values back in propriedades
 * order and converts the date to java.sql.Date. On a lazy instance, any accessor first runs
 * loadLazy, which loads the full record by id and copies it in through ormDuplicarLazy. Setters
 * report changes through informeAlteracao only while an id is present.
 */
package sam.vo.smr.base;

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
import sam.vo.smr.Be15;
import sam.vo.smr.Be151;

public abstract class Be151Base extends EntidadeMultitec {

	// -------------Campos da tabela-------------//
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
			new PropriedadeVO("be151id", Types.BIGINT),
			new PropriedadeVO("be151versao", Types.INTEGER),
			new PropriedadeVO("be151caixa", Types.BIGINT),
			new PropriedadeVO("be151ferramenta", Types.VARCHAR),
			new PropriedadeVO("be151qt", Types.INTEGER),
			new PropriedadeVO("be151data", Types.DATE)
	};
	// -------------Campos da tabela-------------//


	//------------Relacionamentos-------------------//
	private List<Relacionamento> joins; 
	/**
	 * Only the related entity's id is persisted, taken from this reference when values are
	 * written.
	 */
	protected Be15 be15;
	//------------Fim Relacionamentos-------------------//


	/**Construtor da classe.
	 * @param be151id Identificador da classe
	 */
	public Be151Base(Long be151id,boolean lazy) { 
		super(lazy);
		this.be151id = be151id;
		// New instances start at version 1, and the ORM version methods read and write this field.
		be151versao = 1;
	}

	protected Long be151id;

	/** campo ID não modificavel.
	 * @param be151id Insere o conteúdo do objeto be151id
	 */
	public void setBe151id(Long be151id) { 
		// This setter neither loads lazy state nor reports a change.
		this.be151id = be151id;
	}

	/**
	 * @return getBe151id - Retorna o conteúdo do objeto be151id
	 */
	public Long getBe151id() { 
		return be151id;
	}

	/** be151versao 
	 *@comentario Controle de concorrencia
	 */
	protected Integer be151versao;

	/** campo VERSAO modificavel.
	 * @param be151versao Insere o conteúdo do objeto be151versao.
	 */
	public void setBe151versao(Integer be151versao) { 
		// Loading first keeps a later loadLazy from overwriting this write, and makes the
		// comparison see the stored value.
		if (isLazy()) loadLazy();
		// No change is reported while the id is null; the argument is the column's index in
		// propriedades plus one, so be151versao at index 1 passes 2.
		if (getValorId() != null) {
			if (!isEquals(this.be151versao, be151versao)) {
				informeAlteracao(2);
			}
		}
		this.be151versao = be151versao;
	}

	/**
	 * @return getBe151versao - Retorna o conteúdo do objeto be151versao
	 */
	public Integer getBe151versao() { 
		if (isLazy()) loadLazy();
		return be151versao;
	}



	/** be15 
	 *@comentario Caixa que tem a ferramenta
	 */

	/** campo be15 no banco.
	 * @param be15 Insere o conteúdo do objeto be151caixa.
	 */
	public void setBe15(Be15Base be15) {
		if (isLazy()) loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.be15, be15)) {
				informeAlteracao(3);
			}
		}
		// The cast requires a Be15 or null; any other Be15Base subtype throws ClassCastException.
		this.be15 = (Be15)be15;
	} 

	/**
	 * @return getBe15 - Retorna referencia para o objeto be15.
	 */
	public Be15 getBe15() {
		if (isLazy()) loadLazy();
		return this.be15;
	}


	/** be151ferramenta 
	 *@comentario Ferramenta
	 */
	protected String be151ferramenta;

	/** campo be151ferramenta modificavel.
	 * @param be151ferramenta Insere o conteúdo do objeto be151ferramenta.
	 */
	public void setBe151ferramenta(String be151ferramenta) { 
		if (isLazy()) loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.be151ferramenta, be151ferramenta)) {
				// be151ferramenta sits at index 3, so 4 is reported.
				informeAlteracao(4);
			}
		}
		this.be151ferramenta = be151ferramenta;
	}

	/**
	 * @return getBe151ferramenta - Retorna o conteúdo do objeto be151ferramenta
	 */
	public String getBe151ferramenta() { 
		if (isLazy()) loadLazy();
		return be151ferramenta;
	}


	/** be151qt 
	 *@comentario Quantidade
	 */
	protected Integer be151qt;

	/** campo be151qt modificavel.
	 * @param be151qt Insere o conteúdo do objeto be151qt.
	 */
	public void setBe151qt(Integer be151qt) { 
		if (isLazy()) loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.be151qt, be151qt)) {
				informeAlteracao(5);
			}
		}
		this.be151qt = be151qt;
	}

	/**
	 * @return getBe151qt - Retorna o conteúdo do objeto be151qt
	 */
	public Integer getBe151qt() { 
		if (isLazy()) loadLazy();
		return be151qt;
	}


	/** be151data 
	 *@comentario Data
	 */
	protected java.util.Date be151data;

	/** campo be151data modificavel.
	 * @param be151data Insere o conteúdo do objeto be151data.
	 */
	public void setBe151data(java.util.Date be151data) { 
		if (isLazy()) loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.be151data, be151data)) {
				// be151data sits at index 5, so 6 is reported.
				informeAlteracao(6);
			}
		}
		this.be151data = be151data;
	}

	/**
	 * @return getBe151data - Retorna o conteúdo do objeto be151data
	 */
	public java.util.Date getBe151data() { 
		if (isLazy()) loadLazy();
		return be151data;
	}






	//-------------------------ORMQUERY------------------------//
	@SuppressWarnings({ "unused", "rawtypes" })
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {

		// Columns are read at consecutive offsets from index in propriedades order; with index 2
		// the id is column 2 and the date is column 7.
		this.be151id = rs.getLong(index + 0);
		this.be151versao = rs.getInteger(index + 1);
		// Only the key is available, so the related entity is a lazy stub that loads on first
		// access.
		this.be15 = new Be15(rs.getLong(index + 2),true);

		this.be151ferramenta = rs.getString(index + 3);

		this.be151qt = rs.getInteger(index + 4);

		this.be151data = rs.getDate(index + 5);



		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				// Custom fields follow the six fixed columns, at index + 6 + i.
				Object o = rs.getObject(index + 6 + i, MultiSQLType.NO_TYPED);
				this.setCustomFieldValue(customFields[i].getNome(), o, false);
			}
		}
	}

	//-------------------------ORMLazy------------------------//
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec t = dao.getInstancia(this.getClass(), this.getValorId());
			// The catch below wraps this exception too, so callers see the generic message with
			// this one as its cause.
			if (t == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			this.ormDuplicarLazy(t);
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
		// The flag is cleared only after a successful copy, so a failed load is retried on the
		// next access.
		isLazy = false;
	}	

	@Override
	public void ormDuplicarLazy(EntidadeMultitec t) {
		// The argument must be a Be151; fields are copied by reference.
		Be151 r = (Be151)t;
		this.be151id = r.be151id;
		this.be151versao = r.be151versao;
		this.be15 = r.be15;
		this.be151ferramenta = r.be151ferramenta;
		this.be151qt = r.be151qt;
		this.be151data = r.be151data;


		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				this.setCustomFieldValue(customFields[i].getNome(), r.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}

	}


	//-------------------------ORMGetValores------------------------//
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so custom values fit after the six fixed slots, from slot
		// 6 on.
		Object[] values = new Object[this.ormGetPropriedades().length];
		values[0] = this.getBe151id();
		values[1] = this.getBe151versao();
		// The related entity is stored as its id, or null when there is no reference.
		values[2] = this.getBe15()==null?null:this.getBe15().getValorId();
		values[3] = this.getBe151ferramenta();
		values[4] = this.getBe151qt();
		// The date becomes a java.sql.Date from the same millisecond value, to match the DATE type
		// in propriedades; null stays null.
		values[5] = this.getBe151data() == null ? null : new java.sql.Date(this.getBe151data().getTime());


		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				values[6 + i] = this.getCustomFieldValue(customFields[i].getNome());
			}
		}
		return values;
	}



	//-------------------------GetId------------------------//
	public String getCampoId() {
		return "be151id";
	}

	public Long getValorId() {
		return this.be151id;
	}

	public void ormSetValorId(Long id) {
		this.be151id = id;
	}


	public String ormGetCampoVersao() {
		return "be151versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// This goes through the setter, so a changed version is reported.
		this.setBe151versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Unboxing means a null version throws NullPointerException.
		return this.be151versao;
	}


	//-------------------------Propriedades ---------------------------//
	public PropriedadeVO[] ormGetPropriedades() {
		// Without custom fields the fixed array is returned as is; otherwise a combined list is
		// built.
		if (super.getCustomFields(this.getClass()) == null) {
			return this.propriedades;
		} else {
			return this.criaPropriedadesAgrupadas(this.propriedades);
		}
	}


	public String ormGetSequenceName() {
		return "be_sequence";
	}


	public int ormGetIndexId(int indexAtual) {
		// The id is the first column read, so its index is the current offset.
		return indexAtual;
	}

	//-------------------------Relacionamentos-----------------------//

	private List<Relacionamento> criaRelacionamentos(){
		// This describes the single relationship: this table's be151caixa column against be15id,
		// attached through setBe15, found by reflection.
		List<Relacionamento> joins = new ArrayList<Relacionamento>(1);
		try {
			Relacionamento join1 = new Relacionamento();

			join1 = new Relacionamento();
			join1.setJoinName("be15");
			join1.setEntidadeDoParametro(new Be15());
			join1.setColunaObjeto("be151caixa");
			join1.setColunaParametro("be15id");
			join1.setMetodo(this.getClass().getMethod("setBe15", new Class[]{Be15Base.class}));
			joins.add(join1);



			// The list is unmodifiable because it is cached in joins and shared by every caller.
			return Collections.unmodifiableList(joins);
		} catch (Exception e) {
			throw (new RuntimeException("Erro ao carregar lista de relacionamentos",e));
		}
	}

	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The list is built on first use and reused afterwards.
		if (joins == null) joins = criaRelacionamentos();
		return joins;
	}

	public List<Collection> ormGetRegistrosCascade(){
		return null;	}


	public Relacionamento ormGetRelacionamentoByName(String join) throws Exception {
		if (joins == null) joins = criaRelacionamentos();
		for (Relacionamento j : joins) {
			// Matching ignores case, and null is returned when no relationship has the name.
			if (j.getJoinName().equalsIgnoreCase(join))
				return j;
		}
		return null;
	}

	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if (joins == null) joins = criaRelacionamentos();
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for (Relacionamento j : joins) {
			// The only relationship is not marked as cascading, so this list is empty.
			if (j.isCascadeJoin())
				cascades.add(j);
		}
		return cascades;
	}

	//-------------------------Equals-----------------------//
	public  boolean equals(Object o) {
		if (isLazy()) loadLazy();
		if (this == o) return true;
		if (null == o) return false;
		if (this.getClass() != o.getClass()) return false;



		return false;
	}

	public int hashCode() {
		// Lazy state is loaded first, then the inherited hash is returned.
		if (isLazy()) loadLazy();
		return super.hashCode();
	}


	public void validar() throws ValidacaoCadastroException  {
	}


	//-------------------------Imprimir Valores------------------------//
	public String toString() {
		if (isLazy()) loadLazy();
		int i = 0;
		StringBuilder sbString = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Only the fixed properties are printed; any custom field values are left out.
		for (PropriedadeVO p : propriedades) {
			if (i != 0) sbString.append(";");
			sbString.append(p.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sbString.toString();
	}

}
