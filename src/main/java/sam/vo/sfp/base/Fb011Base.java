/*
 * Base class for an entity with nine fixed columns plus optional custom fields. Three of the
 * columns hold the ids of other entities (Fb01, Ab93 and Ab20), which are kept as references. An
 * instance is filled in one of two ways: by ormQueryCreate from a result set, in the column order
 * of the propriedades array, or, if it was created lazy, by loadLazy on first access, which
 * fetches a full copy through EntidadeMultitecDAO and copies its state. When the record already
 * has an id, each setter reports a change index to the superclass if the new value differs. The
 * three relationships are built once per instance and cached in joins. equals and hashCode use
 * only the three referenced ids and fb011tipo.
 */
package sam.vo.sfp.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab20;
import cadastro.Ab93;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab93Base;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;

/**
 * Needed because ormGetRegistrosCascade returns a List of raw Collection.
 */
@SuppressWarnings("rawtypes")
public abstract class Fb011Base  extends EntidadeMultitec
{
	/**
	 * Position n here is the column read at offSet+n in ormQueryCreate and the slot filled in
	 * ormGetValores. The three BIGINT columns fb011valores, fb011eve and fb011cc hold the ids of
	 * fb01, ab93 and ab20, as criaRelacionamentos maps them.
	 */
	PropriedadeVO[] propriedades = 
	{
			new PropriedadeVO("fb011id",Types.BIGINT),
			new PropriedadeVO("fb011versao",Types.INTEGER),
			new PropriedadeVO("fb011valores",Types.BIGINT),
			new PropriedadeVO("fb011eve",Types.BIGINT),
			new PropriedadeVO("fb011cc",Types.BIGINT),
			new PropriedadeVO("fb011ref",Types.DOUBLE),
			new PropriedadeVO("fb011valor",Types.DOUBLE),
			new PropriedadeVO("fb011tipo",Types.INTEGER),
			new PropriedadeVO("fb011base",Types.DOUBLE)
	};

	/** Variável que mantém a cópia dos Joins da classe. */
	private List<Relacionamento> joins;
	
	/**
	 * The record key. While it is null, setters never call informeAlteracao, so a new object
	 * reports no changes.
	 */
	protected Long fb011id;
	protected Integer fb011versao;
	/**
	 * Holds the entity whose id is stored in column fb011valores. After ormQueryCreate this is a
	 * lazy instance that carries only that id.
	 */
	protected Fb01 fb01;
	protected Ab93 ab93;
	protected Ab20 ab20;
	protected Decimal fb011ref;
	protected Decimal fb011valor;
	protected Integer fb011tipo;
	protected Decimal fb011base;
	
	/** Construtor Default da classe. */
	public Fb011Base(Long ID, boolean flagLazy)
	{
		// When ID is null the key stays null, so the object counts as a new record. The version
		// starts at 1, and ormQueryCreate or loadLazy overwrites it.
		super(flagLazy);
		if(ID != null)
		{
			fb011id = ID;			
		}
		fb011versao = 1;
	}
	
	/**
	 * Unlike the other getters, this one does not trigger loadLazy, so reading the key of a lazy
	 * instance never hits the database.
	 */
	public Long getFb011id()
	{
		return fb011id;
	}
			
	public void setFb011id(Long fb011id)
	{			
		this.fb011id = fb011id;
	}	

	public Integer getFb011versao()
	{
		// Every getter except the id getter loads the full record first, so a lazy instance never
		// returns its unloaded placeholder values.
		if(isLazy()) loadLazy();
		return fb011versao;
	}
			
	public void setFb011versao(Integer fb011versao)
	{		
		// The record is loaded before the comparison so the new value is compared with the stored
		// one, not with an unloaded null. The index passed to informeAlteracao is the property's
		// position in propriedades plus one: fb011versao sits at 1 and reports 2, and fb011base
		// sits at 8 and reports 9.
		if(isLazy()) loadLazy();		
		if(this.getValorId() != null)
		{		
			if(!isEquals(this.fb011versao, fb011versao)) 
			{
				informeAlteracao(2);
			}
		}
		
		this.fb011versao = fb011versao;
	}	
	
	public Fb01 getFb01()
	{
		if(isLazy()) loadLazy();
		return fb01;
	}
			
	/**
	 * The parameter is declared with the base type, but it is cast to Fb01 on assignment, so an
	 * Fb01Base that is not an Fb01 throws ClassCastException.
	 */
	public void setFb01(Fb01Base fb01)
	{
		if(isLazy()) loadLazy();		
		if(this.getValorId() != null)
		{		
			if(!isEquals(this.fb01, fb01)) 
			{
				informeAlteracao(3);
			}
		}
		
		this.fb01 = (Fb01) fb01;
	}	
	
	public Ab93 getAb93()
	{
		if(isLazy()) loadLazy();
		return ab93;
	}
			
	public void setAb93(Ab93Base ab93)
	{
		if(isLazy()) loadLazy();		
		if(this.getValorId() != null)
		{		
			if(!isEquals(this.ab93, ab93)) 
			{
				informeAlteracao(4);
			}
		}
		
		this.ab93 = (Ab93) ab93;
	}	
	
	public Ab20 getAb20()
	{
		if(isLazy()) loadLazy();
		return ab20;
	}
			
	public void setAb20(Ab20Base ab20)
	{
		if(isLazy()) loadLazy();		
		if(this.getValorId() != null)
		{		
			if(!isEquals(this.ab20, ab20)) 
			{
				informeAlteracao(5);
			}
		}
		
		this.ab20 = (Ab20) ab20;
	}	
	
	public Decimal getFb011ref()
	{
		if(isLazy()) loadLazy();
		return fb011ref;
	}
			
	public void setFb011ref(Decimal fb011ref)
	{		
		if(isLazy()) loadLazy();		
		if(this.getValorId() != null)
		{		
			if(!isEquals(this.fb011ref, fb011ref)) 
			{
				informeAlteracao(6);
			}
		}
		
		this.fb011ref = fb011ref;
	}	
	
	public Decimal getFb011valor()
	{
		if(isLazy()) loadLazy();
		return fb011valor;
	}
			
	public void setFb011valor(Decimal fb011valor)
	{		
		if(isLazy()) loadLazy();		
		if(this.getValorId() != null)
		{		
			if(!isEquals(this.fb011valor, fb011valor)) 
			{
				informeAlteracao(7);
			}
		}
		
		this.fb011valor = fb011valor;
	}	
	
	public Integer getFb011tipo()
	{
		if(isLazy()) loadLazy();
		return fb011tipo;
	}
			
	public void setFb011tipo(Integer fb011tipo)
	{		
		if(isLazy()) loadLazy();		
		if(this.getValorId() != null)
		{		
			if(!isEquals(this.fb011tipo, fb011tipo)) 
			{
				informeAlteracao(8);
			}
		}
		
		this.fb011tipo = fb011tipo;
	}	
	
	public Decimal getFb011base()
	{
		if(isLazy()) loadLazy();
		return fb011base;
	}
			
	public void setFb011base(Decimal fb011base)
	{		
		if(isLazy()) loadLazy();		
		if(this.getValorId() != null)
		{		
			if(!isEquals(this.fb011base, fb011base)) 
			{
				informeAlteracao(9);
			}
		}
		
		this.fb011base = fb011base;
	}	
	
	/** Faz a checagem das regras de negócio, no momento em que o registro está em
	 * memória.
	 * @throws ValidacaoCadastroException
	 * @see sam.kernel.exceptions.ValidacaoCadastroException
	 */
	@Override
	public void validar() throws ValidacaoCadastroException
	{
	}
	
	/** Faz o mapeamento do ResultSet para este objeto. A ordem das colunas
	 * é a de ormGetPropriedades().
	 * @param rs ResultSet, já na posição da coluna.
	 * @param offSet a posição inicial para coleta dos dados no ResultSet.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int offSet) throws Exception
	{
		// Columns are read in propriedades order from offSet. For example, with offSet 10 the id
		// is read at 10 and fb011base at 18.
		this.fb011id = (rs.getLong(offSet+0));
		this.fb011versao = (rs.getInteger(offSet+1));
		// Each referenced entity is built lazy, holding only its id, so its other fields are
		// fetched on the first getter call.
		this.fb01 = new Fb01((rs.getLong(offSet+2)),true);
		this.ab93 = new Ab93((rs.getLong(offSet+3)),true);
		this.ab20 = new Ab20((rs.getLong(offSet+4)),true);
		this.fb011ref = (rs.getDecimal(offSet+5));
		this.fb011valor = (rs.getDecimal(offSet+6));
		this.fb011tipo = (rs.getInteger(offSet+7));
		this.fb011base = (rs.getDecimal(offSet+8));
		PropriedadeCustom[] props = super.getCustomFields(this.getClass());
		if(props != null)
		{
			for(int iIndex=0;iIndex<props.length;iIndex++)
			{
				// Custom fields follow the nine fixed columns, so custom field i is read at
				// offSet+9+i.
				setCustomFieldValue(props[iIndex].getNome(), rs.getObject(offSet+9+iIndex, MultiSQLType.NO_TYPED),false);
			}
		}
	}
	
	/**
	 * Método responsável por carregar as propriedades não carregadas para este
	 * Objeto. Apenas quando for Lazy.
	 */
	private void loadLazy()
	{
		
		try
		{
			EntidadeMultitec obj;
			// Fetches a fresh instance of the same class by this id and copies its state into this
			// object. The catch also wraps the not-found exception thrown below, so callers always
			// see a MultitecRuntimeException.
			obj = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			
			if(obj == null)
			{
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "
						+ getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(obj);
			// The flag is cleared only after the copy succeeds, so if loading fails the object
			// stays lazy and the next access tries again.
			isLazy = false;
		}
		catch (Exception e)
		{
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	/** Método responsável por duplicar o conteúdo dos Objetos. 
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec obj)
	{
		// The cast holds because loadLazy requests this same class. The referenced entities are
		// assigned, not copied, so both objects then share them.
		Fb011 objOrigem = (Fb011) obj;
		
		this.fb011id = objOrigem.fb011id;
		this.fb011versao = objOrigem.fb011versao;
		this.fb01 = objOrigem.fb01;
		this.ab93 = objOrigem.ab93;
		this.ab20 = objOrigem.ab20;
		this.fb011ref = objOrigem.fb011ref;
		this.fb011valor = objOrigem.fb011valor;
		this.fb011tipo = objOrigem.fb011tipo;
		this.fb011base = objOrigem.fb011base;

		 // Carrega as propriedades dinâmicas e transfere para o destino
		PropriedadeCustom[] props = super.getCustomFields(this.getClass());
		if(props != null)
		{
			for(int iIndex=0;iIndex<props.length;iIndex++)
			{
				// Custom values are moved by field name, using the same list of custom fields as
				// the source object.
				this.setCustomFieldValue(props[iIndex].getNome(), objOrigem.getCustomFieldValue(props[iIndex].getNome()) ,false);
			}
		}
		
	}
		
	/** Retorna a lista de valores ORDENADAS das propriedades e de acordo
	 * com a ordem da classe. Para saber a ordem das propriedades usar método ormGetPropriedades().
	 * @return lista de objetos.
	 * @see #ormGetPropriedades()
	 */
	@Override
	public Object[] ormGetValores()
	{
			int iIndex = 0;
			// The length comes from ormGetPropriedades, which includes custom fields when they
			// exist, so the trailing slots hold custom values in the same order as ormQueryCreate
			// reads them.
			Object[] valores = new Object[ormGetPropriedades().length];
			valores[iIndex++] = this.getFb011id();
			valores[iIndex++] = this.getFb011versao();
			// References are written as their ids, or null when the reference itself is null,
			// matching the BIGINT key columns.
			valores[iIndex++] = (this.getFb01()==null) ? null : this.getFb01().getValorId();
			valores[iIndex++] = (this.getAb93()==null) ? null : this.getAb93().getValorId();
			valores[iIndex++] = (this.getAb20()==null) ? null : this.getAb20().getValorId();
			valores[iIndex++] = this.getFb011ref();
			valores[iIndex++] = this.getFb011valor();
			valores[iIndex++] = this.getFb011tipo();
			valores[iIndex++] = this.getFb011base();
			PropriedadeCustom[] props = super.getCustomFields(this.getClass());
			if(props != null)
			{			
				for(int i=0;i<props.length;i++)
				{
					valores[iIndex++] = this.getCustomFieldValue(props[i].getNome());
				}
			}
			return valores;
	}

	/** Nome da propriedade que corresponde ao ID da tabela.
	 *
	 * @return nome da propriedade.
	 */
	@Override
	public String getCampoId()
	{
		return "fb011id";
	}
	
	/** Retorna o ID (chave) deste registro.
	 */
	@Override
	public Long getValorId()
	{
		// Reads the field directly without loading, so the DAO can get the key of a lazy instance.
		return this.fb011id;
	}

	@Override
	public void ormSetValorId(Long id)
	{
		this.fb011id = id;
	}
		
	/** Nome da propriedade que corresponde ao versao da tabela.
	 *
	 * @return nome da propriedade.
	 */
	@Override
	public String ormGetCampoVersao()
	{
		return "fb011versao";
	}
	
	@Override
	public void  ormSetValorVersao(int versao)
	{
		// Goes through the setter, so a version change on a record that has an id reports change
		// index 2.
		this.setFb011versao(versao);
	}

	@Override
	public int ormGetValorVersao()
	{
		// Reads the field directly, without triggering loadLazy.
		return this.fb011versao;
	}
	
	/** Retorna as propriedades declaradas da tabela, incluindo as
	 * propriedades customizadas quando existirem.
	 * @return array de propriedades.
	 * @see #ormQueryCreate(IResultSetControl, int)
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades()
	{	
		// With custom fields present, the fixed array is combined with them by
		// criaPropriedadesAgrupadas. Otherwise the shared fixed array itself is returned.
		if(super.getCustomFields(this.getClass()) != null)
		{
			return criaPropriedadesAgrupadas(propriedades);
		}
		return propriedades;
	}
	
	@Override
	public String ormGetSequenceName()
	{
		return "fb_sequence";
	}
	
	@Override
	public int ormGetIndexId(int size)
	{
		// The id is the first column, so its index is the given value plus 0.
		return 0+size;
	}

	/**
	 * Retorna a lista com os objetos a serem relacionados cascateMente.
	 */
	@Override
    public List<Collection> ormGetRegistrosCascade()
    {
	  // Returns null rather than an empty list, so callers must handle null.
	  return null;
    }
	  
    /**
     * Retorna a lista de relacionamentos da Classe.
     */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built on first use and cached for this instance. The list is unmodifiable.
		if (joins == null){
			joins = criaRelacionamentos();
		}
		
		return joins;
	}
		
	private List<Relacionamento> criaRelacionamentos() {
		// Each relationship maps a column of this table to the key column of the referenced
		// entity, and names the setter that receives the loaded entity. Any reflection failure is
		// rethrown as a RuntimeException.
		List<Relacionamento> relacionamentos = new ArrayList<Relacionamento>(3);
		try 
		{		
			Relacionamento relacionamento;
			
			relacionamento = new Relacionamento();
			relacionamento = new Relacionamento();
			
				// For example, column fb011valores joins to fb01id, and the loaded entity is
				// passed to setFb01.
				relacionamento.setJoinName("fb01");  
				relacionamento.setEntidadeDoParametro(new Fb01());
				relacionamento.setColunaObjeto("fb011valores");
				relacionamento.setColunaParametro("fb01id");
				// The lookup uses the base parameter type because the setters are declared with
				// Fb01Base, Ab93Base and Ab20Base.
				relacionamento.setMetodo(this.getClass().getMethod("setFb01", Fb01Base.class));
				relacionamentos.add(relacionamento);
			
			relacionamento = new Relacionamento();
			
				relacionamento.setJoinName("ab93");  
				relacionamento.setEntidadeDoParametro(new Ab93());
				relacionamento.setColunaObjeto("fb011eve");
				relacionamento.setColunaParametro("ab93id");
				relacionamento.setMetodo(this.getClass().getMethod("setAb93", Ab93Base.class));
				relacionamentos.add(relacionamento);
			
			relacionamento = new Relacionamento();
			
				relacionamento.setJoinName("ab20");  
				relacionamento.setEntidadeDoParametro(new Ab20());
				relacionamento.setColunaObjeto("fb011cc");
				relacionamento.setColunaParametro("ab20id");
				relacionamento.setMetodo(this.getClass().getMethod("setAb20", Ab20Base.class));
				relacionamentos.add(relacionamento);
			
			return Collections.unmodifiableList(relacionamentos);
		} 
		catch (Exception e) 
		{
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}
	
	/** Retorna o relacionamento com o nome informado, ou null se não existir.
	 * @return relacionamento encontrado.
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
		if (joins == null){
			joins = criaRelacionamentos();
		}
		
		for (Relacionamento relacionamento : joins) 
		{
			// Names match ignoring case, so "AB93" finds the ab93 join. A null name matches
			// nothing, so the method returns null.
			if ( relacionamento.getJoinName().equalsIgnoreCase(nome) ){
				return relacionamento;
			}
		}
		
		return null; 
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null){
			joins = criaRelacionamentos();
		}
		
		// A new mutable list is built on each call, keeping only the joins flagged as cascade. It
		// is empty when none are flagged.
		List<Relacionamento> relacions = new ArrayList<Relacionamento>();
		
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.isCascadeJoin()){
				relacions.add(relacionamento);
			}
		}
		
		return relacions;
	}

	  //##########################################################
	  // Fim dos Métodos para integração com EntidadeMultitecDAO
	  //##########################################################
	
	/* (não-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj)
	{
		// Equality ignores the id, version and the decimal amounts. Two records are equal when
		// their three referenced ids and fb011tipo match, even if their own keys differ.
		if(isLazy()) loadLazy();
		
	    if (this == obj)
	    {
	      return true;
	    }
	    
	    if (null == obj) 
	    {
	      return false;
	    }
	    
	    // Exact class comparison, so an instance of a subclass is never equal to one of another
	    // class.
	    if (getClass() != obj.getClass()) 
	    {
	      return false;
	    }	    
	    // The other object's getters load it if it is lazy, while this object's fields are read
	    // directly once it has been loaded above.
	    final Fb011 base = (Fb011) obj;
	    
    	if(this.fb01 == null)
    	{
	    	if(base.getFb01()!= null) return false;
    	}
    	else
    	{
	    	if(base.getFb01() == null) return false;
	    	else
	    	{
		    	// References are compared by id, not by identity, so two distinct lazy instances
		    	// with the same id match.
		    	if(this.fb01.getValorId() == null)
		    	{
			    	if(base.getFb01().getValorId() != null) return false;
		    	}
		    	else if(!this.fb01.getValorId().equals(base.getFb01().getValorId())) return false;
	    	}
    	}
    	if(this.ab93 == null)
    	{
	    	if(base.getAb93()!= null) return false;
    	}
    	else
    	{
	    	if(base.getAb93() == null) return false;
	    	else
	    	{
		    	if(this.ab93.getValorId() == null)
		    	{
			    	if(base.getAb93().getValorId() != null) return false;
		    	}
		    	else if(!this.ab93.getValorId().equals(base.getAb93().getValorId())) return false;
	    	}
    	}
    	if(this.ab20 == null)
    	{
	    	if(base.getAb20()!= null) return false;
    	}
    	else
    	{
	    	if(base.getAb20() == null) return false;
	    	else
	    	{
		    	if(this.ab20.getValorId() == null)
		    	{
			    	if(base.getAb20().getValorId() != null) return false;
		    	}
		    	else if(!this.ab20.getValorId().equals(base.getAb20().getValorId())) return false;
	    	}
    	}
    	
    	if(this.fb011tipo == null)
    	{
	    	if(base.getFb011tipo()!= null) return false;
    	}
    	else if(!this.fb011tipo.equals(base.getFb011tipo())) return false;	    
	    return true;	    
	}
	
	/* (não-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		if(isLazy()) loadLazy();
				
		// Uses the same four fields as equals, so equal objects get equal hashes. For example, ids
		// 5, 7 and 12 with tipo 3 hash the string "57123". A null reference or null id adds
		// nothing.
		final StringBuffer stb = new StringBuffer("");
		stb.append((fb01 == null ) || (fb01.getValorId() == null) ? "" : fb01.getValorId());
		stb.append((ab93 == null ) || (ab93.getValorId() == null) ? "" : ab93.getValorId());
		stb.append((ab20 == null ) || (ab20.getValorId() == null) ? "" : ab20.getValorId());
		stb.append((fb011tipo == null) ? "" : fb011tipo);
		
 	    return stb.toString().hashCode();
	}

	/** Converte o objeto em string, informando todos os valores deste.
	 * @return string.
	 */
	@Override
	public String toString()
	{
		if(isLazy()) loadLazy();
		int iIndex = 0;
		StringBuilder sbMensagem = new StringBuilder();		
		// ormGetValores loads the values, but only the nine fixed properties are printed, so
		// custom values are left out. Labels are column names, so fb011valores shows the fb01 id,
		// as in "fb011id=10;fb011versao=1;fb011valores=5;...".
		final Object[] o = ormGetValores(); 
		
		final PropriedadeVO[] atribs = propriedades;
				
		for(PropriedadeVO ent : atribs )   
		{
			if(iIndex != 0)sbMensagem.append(";");
			sbMensagem.append(ent.getNome()).append("=").append(o[iIndex]);
			iIndex++;
		}	    		    
		return sbMensagem.toString(); 
	}

}
