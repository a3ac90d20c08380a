/*
 * Maps one row of table AB833 to an entity with an id, a version, a day number and references to
 * Ab83 (column ab833trab) and Ab87 (column ab833horcont). ormQueryCreate fills the fields from a
 * result set, and ormGetValores turns them back into column values, both in propriedades order
 * with custom fields appended after the five fixed columns. A lazy instance loads its full row
 * through loadLazy the first time any getter or setter other than the id accessors runs. The two
 * join descriptions are created once per instance and shared by the relationship lookup methods.
 */
package sam.vo.cgs.base;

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
import cadastro.Ab83;
import cadastro.Ab833;
import cadastro.Ab87;

/**
 * <b>Classe base:</b> <b>tab:</b> AB833<br>
 * Atributos defaults:<br>
 * <b>ab833id</b> Long - Sequence<br>
 * <b>ab833versao</b> Integer<br>
 * <b>ab83</b> coluna ab833trab<br>
 * <b>ab87</b> coluna ab833horcont<br>
 * <b>ab833dia</b> Integer<br>
 */
public abstract class Ab833Base extends EntidadeMultitec {

	/**
	 * Fixed order of the five mapped columns; positions here match the indexes in ormQueryCreate,
	 * ormGetValores and toString and the numbers passed to informeAlteracao.
	 */
	PropriedadeVO propriedades[] = {
			new PropriedadeVO("ab833id", Types.BIGINT),
			new PropriedadeVO("ab833versao", Types.INTEGER),
			new PropriedadeVO("ab833trab", Types.BIGINT),
			new PropriedadeVO("ab833horcont", Types.BIGINT),
			new PropriedadeVO("ab833dia", Types.INTEGER)    
	};

	/**
	 * Join list cached per instance; null until first requested.
	 */
	private List<Relacionamento> joins;

	/**
	 * Version is preset to 1 for every new instance, whatever the id.
	 */
	public Ab833Base(Long ab833id, boolean somenteId) {
		super(somenteId);
		this.ab833id = ab833id;
		this.ab833versao = 1;    	
	}

	protected Long ab833id;

	/**
	 * Returns the id without a lazy load, since loadLazy looks the row up by this very value.
	 */
	public Long getAb833id() {
		return this.ab833id;
	}

	public void setAb833id(Long ab833id)  {
		this.ab833id = ab833id;
	}

	protected Integer ab833versao;

	public Integer getAb833versao() {
		if (this.isLazy()) {
			this.loadLazy();
		}    	
		return this.ab833versao;
	}

	public void setAb833versao(Integer ab833versao)  {
		if (this.isLazy()) {
			this.loadLazy();
		}    	
		// Only an instance with an id that actually changes its version records the change, as
		// field 2.
		if (this.getValorId() != null && !isEquals(this.ab833versao, ab833versao)) {
			this.informeAlteracao(2);
		}    	
		this.ab833versao = ab833versao;
	}

	protected Ab83 ab83;

	public Ab83 getAb83() {
		if (this.isLazy()) {
			this.loadLazy();
		}    	
		return this.ab83;
	}

	/**
	 * Declared with Ab83Base so the reflective getMethod call in criaRelacionamentos matches it,
	 * then narrowed to Ab83 by a cast.
	 */
	public void setAb83(Ab83Base ab83)  {
		if (this.isLazy()) {
			this.loadLazy();
		}    	
		if (this.getValorId() != null && !isEquals(this.ab83, ab83)) {
			this.informeAlteracao(3);
		}    	
		this.ab83 = (Ab83) ab83;
	}

	protected Ab87 ab87;

	public Ab87 getAb87() {
		if (this.isLazy()) {
			this.loadLazy();
		}    	
		return this.ab87;
	}

	public void setAb87(Ab87Base ab87)  {
		if (this.isLazy()) {
			this.loadLazy();
		}    	
		// A real change to the Ab87 reference on a persisted row is recorded as field 4,
		// ab833horcont.
		if (this.getValorId() != null && !isEquals(this.ab87, ab87)) {
			this.informeAlteracao(4);
		}    	
		this.ab87 = (Ab87) ab87;
	}

	protected Integer ab833dia;

	public Integer getAb833dia() {
		if (this.isLazy()) {
			this.loadLazy();
		}    	
		return this.ab833dia;
	}

	public void setAb833dia(Integer ab833dia)  {
		if (this.isLazy()) {
			this.loadLazy();
		}    	
		// Field 5 is ab833dia; setting the same value again records nothing.
		if (this.getValorId() != null && !isEquals(this.ab833dia, ab833dia)) {
			this.informeAlteracao(5);
		}    	
		this.ab833dia = ab833dia;
	}


	/**
	 * Five fixed columns from indexSelect onward, then custom fields; with indexSelect 3 the day
	 * is column 7 and the first custom field column 8.
	 */
	public void ormQueryCreate(IResultSetControl rs, int indexSelect) throws Exception {
		ab833id = rs.getLong(indexSelect);

		ab833versao = rs.getInteger(indexSelect+1);

		// The references carry only the keys read from the row; none of the other fields of Ab83
		// or Ab87 are read here.
		ab83 = new Ab83(rs.getLong(indexSelect+2) , true);

		ab87 = new Ab87(rs.getLong(indexSelect+3) , true);

		ab833dia = rs.getInteger(indexSelect+4);

		//++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		//Processa atributos customizados
		//++++++++++++++++++++++++++++++++++++++++++++++++++++++++++        
		PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
		if (propsCustom != null) {
			for (int i = 0; i < propsCustom.length; i++) {
				// The offset 5 equals the number of fixed columns, so adding a column to
				// propriedades means raising it here and in ormGetValores.
				setCustomFieldValue(propsCustom[i].getNome(), 
						rs.getObject(indexSelect + 5 + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}


	/**
	 * Inicializa os atributos de forma Lazy.
	 */
	private void loadLazy() {
		// Both a failed lookup and the not-found case end in the outer catch, so the exception
		// that escapes always carries the generic message.
		try {
			EntidadeMultitecDAO operacao = new EntidadeMultitecDAO();

			EntidadeMultitec registro = operacao.getInstancia(this.getClass(), this.getValorId());
			if (registro != null) {
				// Copies the loaded values in before clearing isLazy, so later getters read them
				// directly.
				this.ormDuplicarLazy(registro);
				isLazy = false;
			} else {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec to) {
		// Copies straight into the fields, bypassing setters, so no change is reported and no new
		// load starts.
		Ab833 ref = (Ab833) to;
		this.ab833id  = ref.ab833id;
		this.ab833versao  = ref.ab833versao;
		this.ab83  = ref.ab83;
		this.ab87  = ref.ab87;
		this.ab833dia  = ref.ab833dia;

		//+++++++++++++++++++++++++++++++++++++++++++++++++++++++
		//Processa atributos customizados
		//+++++++++++++++++++++++++++++++++++++++++++++++++++++++
		PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
		if (propsCustom != null) {
			for (int i = 0; i < propsCustom.length; i++) {
				setCustomFieldValue(propsCustom[i].getNome(), 
						ref.getCustomFieldValue(propsCustom[i].getNome()), false);
			}
		}
	}


	/**
	 * Valores das propriedades para fins de persistencia
	 */
	public Object[] ormGetValores() {
		// The array must have room for the five fixed values plus every custom field, which the
		// grouped properties from ormGetPropriedades are expected to provide.
		Object[] valores = new Object[ormGetPropriedades().length];

		valores[0] = getAb833id(); 			 
		valores[1] = getAb833versao(); 			 
		// Stores each reference by its id; a null reference is written as null.
		valores[2] = (getAb83() == null) ? null : getAb83().getValorId(); 			 
		valores[3] = (getAb87() == null) ? null : getAb87().getValorId(); 			 
		valores[4] = getAb833dia(); 			

		//++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		//Processa atributos customizados
		//++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
		PropriedadeCustom[] propsCustom = super.getCustomFields(this.getClass());
		if (propsCustom != null) {
			for (int i = 0; i < propsCustom.length; i++) {
				// Custom values fill the slots after index 4, in the same order ormQueryCreate
				// reads them.
				valores[5 + i] = getCustomFieldValue(propsCustom[i].getNome());
			}
		}

		return valores;
	}

	/**
	 * @return String contendo o nome do campo id
	 */
	public String getCampoId() {
		return "ab833id";
	}

	public Long getValorId() {
		return this.ab833id;
	}

	public void ormSetValorId(Long indice) {
		this.ab833id = indice;
	}

	public String ormGetCampoVersao(){
		return "ab833versao";
	}

	public void ormSetValorVersao(int versao) {
		// Uses the setter, so on a persisted row the new version is reported as field 2.
		this.setAb833versao(versao);
	}

	public int ormGetValorVersao(){
		// Unboxes the field without loading a lazy instance, so a null version is not allowed
		// here.
		return this.ab833versao;
	}  

	public PropriedadeVO[] ormGetPropriedades() {
		// The fixed array is combined with the custom fields only when the class defines any.
		if (super.getCustomFields(this.getClass()) != null) {
			return this.criaPropriedadesAgrupadas(this.propriedades);
		} else {
			return this.propriedades;
		}
	}

	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	public int ormGetIndexId(int campoId) {
		// Index 0 of propriedades is the id, so the given field index is returned as the column
		// index.
		return 0 + campoId;
	}	

	private List<Relacionamento> criaRelacionamentos() {
		try {

			// Each join links a column of this table to the referenced entity's id column and
			// records the setter that receives the joined object.
			List<Relacionamento> joins = new ArrayList<Relacionamento>(2);

			Relacionamento itemMap = null;

			//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
			//Cria relacionamento (JOIN) com a entidade Ab83
			//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
			itemMap = new Relacionamento();
			itemMap = new Relacionamento();
			itemMap.setJoinName("ab83");
			itemMap.setEntidadeDoParametro(new Ab83());
			itemMap.setColunaObjeto("ab833trab");
			itemMap.setColunaParametro("ab83id");
			itemMap.setMetodo(this.getClass().getMethod("setAb83", new Class[] {Ab83Base.class}));
			joins.add(itemMap);

			//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
			//Cria relacionamento (JOIN) com a entidade Ab87
			//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
			itemMap = new Relacionamento();
			itemMap.setJoinName("ab87");
			itemMap.setEntidadeDoParametro(new Ab87());
			itemMap.setColunaObjeto("ab833horcont");
			itemMap.setColunaParametro("ab87id");
			itemMap.setMetodo(this.getClass().getMethod("setAb87", new Class[] {Ab87Base.class}));
			joins.add(itemMap);

			// Read-only because this one list is cached in joins and returned to every caller.
			return Collections.unmodifiableList(joins);
		} catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",ex);
		}
	}	

	@Override	
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (this.joins == null) {
			this.joins = this.criaRelacionamentos(); 
		}

		return this.joins;
	}	

	/**
	 * Retorna a relacao de registros filhos para processamento em cascata.
	 * @return Lista de entidades para processamento em cascata.
	 */
	public List<Collection> ormGetRegistrosCascade(){
		// No child collections are cascaded; callers receive null, not an empty list.
		return null;
	}

	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		if (this.joins == null) {
			this.joins = this.criaRelacionamentos(); 
		}		

		for (Relacionamento relacionamento : this.joins) {
			// Case-insensitive match on the join name; null when nothing matches.
			if (relacionamento.getJoinName().equalsIgnoreCase(nome)) {
				return relacionamento;
			}
		}

		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) {
			this.joins = this.criaRelacionamentos(); 
		}

		// Filtered copy built each time; joins not flagged for cascade are skipped.
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.isCascadeJoin()) {
				lista.add(relacionamento);
			}
		}

		return lista;
	}	


	/**
	 * Nenhuma validacao adicional sobre o objeto.
	 * @throws ValidacaoCadastroException
	 */
	public void validar() throws ValidacaoCadastroException {
	}	

	@Override
	public boolean equals(Object obj) {
		// Forces a load so the compared fields reflect the stored row.
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (this.getClass() != obj.getClass())
			return false;

		//Classe que contem a uniqueKey
		Ab833 ent  = (Ab833) obj;

		// The unique key compared here is the Ab83 id, the Ab87 id and the day; the row's own id
		// and version play no part, and null on both sides counts as a match.
		if (this.ab83 == null) {
			if (ent.getAb83() != null) {
				return false;
			}
		} else {
			if (ent.getAb83() == null) {
				return false;
			} else if(this.ab83.getValorId() == null){
				if (ent.getAb83().getValorId() != null) {
					return false;
				}
			}else if (!this.ab83.getValorId().equals(ent.getAb83().getValorId())) {
				return false;
			}

		}

		if (this.ab87 == null) {
			if (ent.getAb87() != null) {
				return false;
			}
		} else {
			if (ent.getAb87() == null) {
				return false;
			} else if(this.ab87.getValorId() == null){
				if (ent.getAb87().getValorId() != null) {
					return false;
				}
			}else if (!this.ab87.getValorId().equals(ent.getAb87().getValorId())) {
				return false;
			}

		}


		// A null day equals only a null day; otherwise Integer.equals decides.
		if (this.ab833dia == null) {
			if (ent.getAb833dia() != null)
				return false;
		} else if (!this.ab833dia.equals(ent.getAb833dia()))
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		// Appends the same three parts that equals checks, with empty text for nulls; Ab83 id 4,
		// Ab87 id 10 and day 2 give "4102", whose String hash is returned.
		StringBuffer stAux = new StringBuffer("");
		stAux.append((this.ab83 == null || this.ab83.getValorId() == null)?"":this.ab83.getValorId());
		stAux.append((this.ab87 == null || this.ab87.getValorId() == null)?"":this.ab87.getValorId());

		stAux.append(this.ab833dia == null ? "" : this.ab833dia);

		return stAux.toString().hashCode();
	}

	@Override
	public String toString() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		int i = 0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = this.ormGetValores();
		// Lists only the five fixed columns; custom values in valores are ignored, giving text
		// such as "ab833id=8;ab833versao=1;ab833trab=4;ab833horcont=10;ab833dia=2".
		for (PropriedadeVO propriedadeVO : propriedades) {
			if (i != 0) {
				builder.append(";");
			}
			builder.append(propriedadeVO.getNome()).append("=").append(valores[i]);
			i++;
		}
		return builder.toString();
	}
}
