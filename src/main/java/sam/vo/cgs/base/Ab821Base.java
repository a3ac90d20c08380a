/*
 * Maps one database record of six fixed columns, plus any configured custom fields, onto an entity
 * that can start as a lazy stub holding only its id. Getters and setters other than those for the
 * id run loadLazy first, which fetches the full record through EntidadeMultitecDAO and copies it
 * in with ormDuplicarLazy. Setters report changed values to the base class once the id is set.
 * ormQueryCreate reads rows and ormGetValores writes them, both in propriedades order, with the
 * related Ab82 stored by its id. There are no child records to cascade.
 */
package sam.vo.cgs.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import cadastro.Ab82;
import cadastro.Ab821;

public abstract class Ab821Base extends EntidadeMultitec {

	/**
	 * Column order shared by ormQueryCreate and ormGetValores; ab821amb holds the id of the
	 * related Ab82. Each setter passes its property's position counted from 1 to informeAlteracao,
	 * for example 6 for ab821esdti.
	 */
	PropriedadeVO[] propriedades = {
	    new PropriedadeVO("ab821id", java.sql.Types.BIGINT),
	    new PropriedadeVO("ab821versao", java.sql.Types.INTEGER),
		new PropriedadeVO("ab821amb", java.sql.Types.BIGINT),
		new PropriedadeVO("ab821codfat", java.sql.Types.VARCHAR),
		new PropriedadeVO("ab821epc", java.sql.Types.INTEGER),
		new PropriedadeVO("ab821esdti", java.sql.Types.DATE)
	};
	private List<Relacionamento> joins;
	
	//PROPRIEDADES HERANCA
	protected Long ab821id;
	protected Integer ab821versao;
	protected Ab82 ab82;
	protected String ab821codfat;
	protected Integer ab821epc;
	protected Date ab821esdti;

	/**
	 * A new entity starts at version 1.
	 */
	public Ab821Base(Long id, boolean lazyLoading){
	    super(lazyLoading);
	    this.ab821id   = id;
		this.ab821versao = 1;
	}

	/**
	 * No loadLazy here, because the id is set at construction and is the key loadLazy looks up.
	 */
	public Long   getAb821id() {
		return ab821id;
	}

	public void setAb821id(Long  id) {
		this.ab821id = id;
	}

	public Integer getAb821versao() {
		if(isLazy()) loadLazy();
		return  ab821versao;
	}

	/**
	 * Reports a change only when the record has an id and the value differs, so new entities and
	 * unchanged assignments are not flagged.
	 */
	public void setAb821versao(Integer versao) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !this.isEquals(this.ab821versao, versao))
			super.informeAlteracao(2);
		this.ab821versao = versao;
	}

	public Ab82 getAb82() {
		if(isLazy()) loadLazy();
		return ab82;
	}

	/**
	 * The argument is cast to Ab82, so other Ab82Base subclasses fail with ClassCastException.
	 */
	public void setAb82(Ab82Base Camb) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !this.isEquals(this.ab82, Camb) )
			super.informeAlteracao(3);
		this.ab82 = (Ab82)Camb;
	}

	public String getAb821codfat() {
		if(isLazy()) loadLazy();
		return ab821codfat;
	}

	public void setAb821codfat(String codfat) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !this.isEquals(this.ab821codfat, codfat))
			super.informeAlteracao(4);
		this.ab821codfat = codfat;
	}

	public Integer getAb821epc() {
		if(isLazy()) loadLazy();
		return ab821epc;
	}

	public void setAb821epc(Integer epc) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !this.isEquals(this.ab821epc, epc))
			super.informeAlteracao(5);
		this.ab821epc = epc;
	}

	public Date getAb821esdti() {
		if(isLazy()) loadLazy();
		return ab821esdti;
	}

	public void setAb821esdti(Date esdti) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !this.isEquals(this.ab821esdti, esdti))
			super.informeAlteracao(6);
		this.ab821esdti = esdti;
	}

	/**
	 * Reads from column index onward in propriedades order. With index 1, the fixed columns are 1
	 * to 6 and custom fields start at column 7.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
		int colIndex = 0 + index;
		ab821id = rs.getLong(colIndex++);

		ab821versao = rs.getInteger(colIndex++);
		// The related entity is a lazy stub holding only the foreign key.
		ab82 = new Ab82(rs.getLong(colIndex++), true );
		ab821codfat = rs.getString(colIndex++);
		ab821epc = rs.getInteger(colIndex++);
		ab821esdti = rs.getDate(colIndex++);
		//Custom fields
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
        if(customs != null) {
            for (int i = 0; i < customs.length; i++) {
                String name = customs[i].getNome();
                Object value = rs.getObject(colIndex + i, MultiSQLType.NO_TYPED);
                this.setCustomFieldValue(name, value, false);
            }
        }
	}

	/**
	 * Looks up the full record by class and id. A missing record or any other failure reaches the
	 * caller as a MultitecRuntimeException wrapping the cause.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO EntidadeMultitecDAO = new EntidadeMultitecDAO();
			EntidadeMultitec lazy = EntidadeMultitecDAO.getInstancia(this.getClass(), this.getValorId());
			if (lazy == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"" );
			this.ormDuplicarLazy(lazy);
			// Set only after the copy succeeds, so a failed load leaves the entity lazy, and the
			// next access tries again.
			super.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * Copies the loaded fields, sharing the Ab82 and Date objects rather than cloning them, then
	 * copies custom field values by name.
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy){
		Ab821 entidade = (Ab821) lazy;
		ab821id = entidade.ab821id;
		ab821versao = entidade.ab821versao;
		ab82 = entidade.ab82;
		ab821codfat = entidade.ab821codfat;
		ab821epc = entidade.ab821epc;
		ab821esdti = entidade.ab821esdti;
		//Custom fields
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if(customs != null) {
			for (int i = 0; i < customs.length; i++) {
				String name = customs[i].getNome();
				Object value = entidade.getCustomFieldValue(name);
				this.setCustomFieldValue(name, value, false);
			}
		}
	}

	/**
	 * Sized by ormGetPropriedades, so custom fields fit after the six fixed values at positions 6
	 * onward. Each getter may trigger loadLazy.
	 */
	@Override
	public Object[] ormGetValores(){
		Object[] valores = new Object[this.ormGetPropriedades().length];

		valores[0] = this.getAb821id();
		valores[1] = this.getAb821versao();
		valores[2] = this.getAb82()==null?null: this.getAb82().getValorId();
		valores[3] = this.getAb821codfat();
		valores[4] = this.getAb821epc();
		// Converts to java.sql.Date with the same millisecond value, matching the column's DATE
		// type. A null date stays null.
		valores[5] = this.getAb821esdti()==null?null:new java.sql.Date(this.getAb821esdti().getTime());
		//Custom fields
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if(customs != null) {
			for (int i = 0; i < customs.length; i++) {
				String name = customs[i].getNome();
				Object value = this.getCustomFieldValue(name);
				valores[6 + i] = value;
			}
		}
        return valores;
	}

	//METODOS OBRIGATORIOS CLASSE GENERICA
	@Override
	public String getCampoId() {
		return "ab821id";
	}

	@Override
	public Long getValorId() {
		return ab821id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.ab821id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ab821versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		this.setAb821versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		return ab821versao;
	}

	/**
	 * With custom fields configured, this returns the base class's grouped array so it matches the
	 * length ormGetValores fills. Otherwise it returns the fixed array.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if(customs != null) {
			return super.criaPropriedadesAgrupadas(propriedades);
		}
		return this.propriedades;
	}

	/**
	 * Ab81Base returns the same sequence name.
	 */
	@Override
	public String ormGetSequenceName() {
		return "ab_sequence";
	}
	@Override
	public int ormGetIndexId(int index) {
		return 0 + index;
	}

	/**
	 * The single relationship joins column ab821amb to ab82id and is applied through setAb82,
	 * found by reflection. A failed lookup becomes a RuntimeException, and the returned list is
	 * unmodifiable.
	 */
	@SuppressWarnings("unchecked")
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> rels =
				new ArrayList<Relacionamento>(1);
		try {
			Relacionamento relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab82");
			relacionamento.setEntidadeDoParametro(new Ab82());
			relacionamento.setColunaObjeto("ab821amb");
			relacionamento.setColunaParametro("ab82id");
			relacionamento.setMetodo(this.getClass()
					.getMethod("setAb82", Ab82Base.class));
			rels.add(relacionamento);
			return Collections.unmodifiableList(rels);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins == null){
			joins = criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * Returns null rather than an empty list, since this entity has no child collections.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade(){
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento) throws Exception {
		if(joins == null){
			joins = criaRelacionamentos();
		}
		for(Relacionamento relacionamento : joins){
			if(relacionamento.getJoinName().equalsIgnoreCase(nomeRelacionamento)){
				return relacionamento;
			}
		}
		return null;
	}

	/**
	 * The only relationship is not marked cascade, so this returns an empty list.
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if(joins == null){
			joins = criaRelacionamentos();
		}
		List<Relacionamento> retorno = new ArrayList<Relacionamento>();
		for(Relacionamento r : joins){
			if(r.isCascadeJoin())
				retorno.add(r);
		}
		return retorno;
	}


	/**
	 * Equal when the related Ab82 ids match and ab821codfat matches, where null equals only null.
	 * This record's own id and other fields are ignored. The other object is read through getters,
	 * so it gets loaded too.
	 */
	@Override
	public boolean equals(Object obj) {
		if(isLazy()) loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Ab821 other = (Ab821) obj;
		if(ab82==null){
			if(other.getAb82() != null)
				return false;
		}else if(other.getAb82() == null)
			return false;
		else if(ab82.getValorId() == null){
			if (other.getAb82().getValorId() != null)
				return false;
		}else if (!ab82.getValorId().equals(other.getAb82().getValorId()))
			return false;
		if(ab821codfat==null){
			if(other.getAb821codfat() != null)
				return false;
		}else if(!ab821codfat.equals(other.getAb821codfat()))
			return false;
		
		return true;
	}

	/**
	 * Joins the Ab82 id and ab821codfat, consistent with equals. Id 3 and code "A10" give the key
	 * "3A10". Null parts add nothing.
	 */
	@Override
	public int hashCode() {
		if(isLazy()) loadLazy();
		StringBuffer sb = new StringBuffer("");
		sb.append((ab82==null || ab82.getValorId()==null?"":ab82.getValorId()));
		sb.append((ab821codfat==null?"":ab821codfat));

		String key = sb.toString();
		return key.hashCode();
	}

	/**
	 * Lists only the six fixed properties, for example "ab821id=9;ab821versao=1;ab821amb=3;...",
	 * showing ab82 as its id and the date as a java.sql.Date. Custom fields are not printed.
	 */
	@Override
	public String toString() {
		if(isLazy()) loadLazy();
		boolean first = true; int i = 0;
		StringBuilder s = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for(PropriedadeVO p : propriedades) {
			if (!first) {
				s.append(";");
			}
			s.append(p.getNome()).append("=").append(valores[i++]);
			first = false;
		}
		return s.toString();
	}

	/**
	 * Performs no checks, so every record passes validation.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
