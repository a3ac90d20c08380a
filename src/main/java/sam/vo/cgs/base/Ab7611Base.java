/*
 * Maps a persisted record of twelve columns onto fields and keeps them in step with the database
 * through the framework's EntidadeMultitec contract. An instance may start as a lazy stub holding
 * only its id; most accessors then call loadLazy, which fetches the full row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Reads come in through ormQueryCreate
 * and writes go out through ormGetValores, both in the column order of propriedades, with custom
 * fields appended after the twelve fixed columns. Two references (ab761, ab50) are held as
 * entities but stored as ids, and the ab76111s children form the only cascading relation. Equality
 * and hashing use the ab761 id and ab7611seq, not ab7611id.
 */
package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab50;
import cadastro.Ab761;
import cadastro.Ab7611;
import cadastro.Ab76111;

@SuppressWarnings("unchecked")
public abstract class Ab7611Base extends EntidadeMultitec {
   /**
    * Column names and SQL types, in the order that ormQueryCreate, ormGetValores and toString
    * index by position: id at 0, version at 1. Column ab7611proc holds the ab761 reference and
    * ab7611item the ab50 reference.
    */
   PropriedadeVO[] propriedades = {
		 new PropriedadeVO("ab7611id",Types.BIGINT)
		,new PropriedadeVO("ab7611versao",Types.INTEGER)
		,new PropriedadeVO("ab7611proc",Types.BIGINT)
		,new PropriedadeVO("ab7611seq",Types.INTEGER)
		,new PropriedadeVO("ab7611item",Types.BIGINT)
		,new PropriedadeVO("ab7611formulafci",Types.INTEGER)
		,new PropriedadeVO("ab7611formula",Types.INTEGER)
		,new PropriedadeVO("ab7611qt",Types.DOUBLE)
		,new PropriedadeVO("ab7611multiplicador",Types.DOUBLE)
		,new PropriedadeVO("ab7611qtfixa",Types.INTEGER)
		,new PropriedadeVO("ab7611perda",Types.DOUBLE)
		,new PropriedadeVO("ab7611procedim",Types.VARCHAR)
	};

	/**
	 * Built on first use by any of the three relation lookups and then reused for the life of this
	 * instance.
	 */
	private List<Relacionamento> joins;
	protected Long ab7611id;
	protected Integer ab7611versao;
	protected Ab761 ab761;
	protected Integer ab7611seq;
	protected Ab50 ab50;
	protected Integer ab7611formulafci;
	protected Integer ab7611formula;
	protected Decimal ab7611qt;
	protected Decimal ab7611multiplicador;
	protected Integer ab7611qtfixa;
	protected Decimal ab7611perda;
	protected String ab7611procedim;
	/**
	 * Starts as an EmptySet marker, meaning the children have not been fetched; getAb76111s and
	 * addToAb76111s replace it on first use.
	 */
	protected Set<Ab76111> ab76111s;

   /**
    * The version starts at 1 even for a lazy stub; when lazy is true, every other field stays
    * unset until the first accessor that calls loadLazy.
    */
   public Ab7611Base(Long ab7611id, boolean lazy) {
		super(lazy);
      this.ab7611id = ab7611id;
		this.ab7611versao = 1;
   		this.ab76111s = new EmptySet<Ab76111>();
   }

	public Long getAb7611id() {
		return ab7611id;
	}
	
	public void setAb7611id(Long ab7611id) {
		this.ab7611id = ab7611id;
	}
	
	public Integer getAb7611versao() {
		// Loads the full row first, so reading any field of a lazy stub may hit the database or
		// throw MultitecRuntimeException.
		if (isLazy()) {
			loadLazy();
		}		
		return ab7611versao;
	}
	
	public void setAb7611versao(Integer ab7611versao) {
   	 if (isLazy()) {
		 loadLazy();
	 }
         // A change is reported only for a record that already has an id and only when the value
         // really differs; the number passed is the property's position in propriedades plus one,
         // so ab7611versao at position 1 reports 2.
         if (getValorId() != null && !isEquals(this.ab7611versao,ab7611versao)) {
      informeAlteracao(2);
         }
		this.ab7611versao = ab7611versao;
	}

	public Ab761 getAb761() {
		if (isLazy()) {
			loadLazy();
		}		
		return ab761;
	}
	
	/**
	 * The parameter type must stay Ab761Base because criaRelacionamentos finds this method by that
	 * signature; the value is then cast to Ab761.
	 */
	public void setAb761(Ab761Base ab761) {
   	 if (isLazy()) {
		 loadLazy();
	 }
         if (getValorId() != null && !isEquals(this.ab761,ab761)) {
      informeAlteracao(3);
         }
		this.ab761 = (Ab761)ab761;
	}
	public Integer getAb7611seq() {
		if (isLazy()) {
			loadLazy();
		}		
		return ab7611seq;
	}
	
	public void setAb7611seq(Integer ab7611seq) {
   	 if (isLazy()) {
		 loadLazy();
	 }
         if (getValorId() != null && !isEquals(this.ab7611seq,ab7611seq)) {
      informeAlteracao(4);
         }
		this.ab7611seq = ab7611seq;
	}

	public Ab50 getAb50() {
		if (isLazy()) {
			loadLazy();
		}		
		return ab50;
	}
	
	/**
	 * Kept with an Ab50Base parameter for the reflective lookup in criaRelacionamentos, then cast
	 * to Ab50.
	 */
	public void setAb50(Ab50Base ab50) {
   	 if (isLazy()) {
		 loadLazy();
	 }
         if (getValorId() != null && !isEquals(this.ab50,ab50)) {
      informeAlteracao(5);
         }
		this.ab50 = (Ab50)ab50;
	}
	
	public Integer getAb7611formulafci() {
		if (isLazy()) {
			loadLazy();
		}		
		return ab7611formulafci;
	}
	
	public void setAb7611formulafci(Integer ab7611formulafci) {
   	 if (isLazy()) {
		 loadLazy();
	 }
         if (getValorId() != null && !isEquals(this.ab7611formulafci,ab7611formulafci)) {
      informeAlteracao(6);
         }
		this.ab7611formulafci = ab7611formulafci;
	}
	
	public Integer getAb7611formula() {
		if (isLazy()) {
			loadLazy();
		}		
		return ab7611formula;
	}
	
	public void setAb7611formula(Integer ab7611formula) {
   	 if (isLazy()) {
		 loadLazy();
	 }
         if (getValorId() != null && !isEquals(this.ab7611formula,ab7611formula)) {
      informeAlteracao(7);
         }
		this.ab7611formula = ab7611formula;
	}
	
	public Decimal getAb7611qt() {
		if (isLazy()) {
			loadLazy();
		}		
		return ab7611qt;
	}
	
	public void setAb7611qt(Decimal ab7611qt) {
   	 if (isLazy()) {
		 loadLazy();
	 }
         if (getValorId() != null && !isEquals(this.ab7611qt,ab7611qt)) {
      informeAlteracao(8);
         }
		this.ab7611qt = ab7611qt;
	}
	
	public Decimal getAb7611multiplicador() {
		if (isLazy()) {
			loadLazy();
		}		
		return ab7611multiplicador;
	}
	
	public void setAb7611multiplicador(Decimal ab7611multiplicador) {
   	 if (isLazy()) {
		 loadLazy();
	 }
         if (getValorId() != null && !isEquals(this.ab7611multiplicador,ab7611multiplicador)) {
      informeAlteracao(9);
         }
		this.ab7611multiplicador = ab7611multiplicador;
	}
	
	public Integer getAb7611qtfixa() {
		if (isLazy()) {
			loadLazy();
		}		
		return ab7611qtfixa;
	}
	
	public void setAb7611qtfixa(Integer ab7611qtfixa) {
   	 if (isLazy()) {
		 loadLazy();
	 }
         if (getValorId() != null && !isEquals(this.ab7611qtfixa,ab7611qtfixa)) {
      informeAlteracao(10);
         }
		this.ab7611qtfixa = ab7611qtfixa;
	}
	
	public Decimal getAb7611perda() {
		if (isLazy()) {
			loadLazy();
		}		
		return ab7611perda;
	}
	
	public void setAb7611perda(Decimal ab7611perda) {
   	 if (isLazy()) {
		 loadLazy();
	 }
         if (getValorId() != null && !isEquals(this.ab7611perda,ab7611perda)) {
      informeAlteracao(11);
         }
		this.ab7611perda = ab7611perda;
	}
	
	public String getAb7611procedim() {
		if (isLazy()) {
			loadLazy();
		}		
		return ab7611procedim;
	}
	
	public void setAb7611procedim(String ab7611procedim) {
   	 if (isLazy()) {
		 loadLazy();
	 }
         if (getValorId() != null && !isEquals(this.ab7611procedim,ab7611procedim)) {
      informeAlteracao(12);
         }
		this.ab7611procedim = ab7611procedim;
	}
	
	public Set<Ab76111> getAb76111s() {
		if (isLazy()) {
			loadLazy();
		}		
		// On first read the marker is swapped for a DAO-backed set of the children whose
		// ab76111comp column matches this record.
		if (ab76111s instanceof EmptySet) {
			ab76111s = new EntidadeMultitecDAO().getSetLazy(this, "ab76111comp", Ab76111.class);
		}
		return ab76111s;
	}
	
	/**
	 * Unlike the other setters, this neither loads lazy state nor reports a change.
	 */
	public void setAb76111s(Set<Ab76111> ab76111s) {
		this.ab76111s = ab76111s;
	}
	/**
	 * A null child is ignored. During a load in progress (inLoadLazy) an empty PersistSet is
	 * started instead of querying the DAO for the existing children.
	 */
	public void addToAb76111s(Ab76111 ab76111) {
		if (isLazy()) loadLazy();
		if (ab76111 == null) {
			return ;
		}
		if (ab76111s == null) {
			ab76111s = new PersistSet<Ab76111>(Ab76111.class);
		}
		if (ab76111s instanceof EmptySet) {
			if (inLoadLazy) {
				ab76111s = new PersistSet<Ab76111>(Ab76111.class);
			}
			else {
				ab76111s = new EntidadeMultitecDAO().getSetLazy(this, "ab76111comp", Ab76111.class);
			}
		}
		// The back reference is set before the child enters the set, so the child always points at
		// this parent.
		ab76111.setAb7611(this);			
		ab76111s.add(ab76111);
	}

   /**
    * indice is the result-set column of ab7611id; the next eleven columns follow propriedades.
    * With indice 1, ab7611procedim is read from column 12 and the first custom field from column
    * 13. References become lazy stubs holding only the stored id.
    */
   public void ormQueryCreate(IResultSetControl rs,int indice) throws Exception {
      ab7611id=rs.getLong(indice+0);
      ab7611versao=rs.getInteger(indice+1);
      ab761=new cadastro.Ab761(rs.getLong(indice+2),true);
      ab7611seq=rs.getInteger(indice+3);
      ab50=new cadastro.Ab50(rs.getLong(indice+4),true);
      ab7611formulafci=rs.getInteger(indice+5);
      ab7611formula=rs.getInteger(indice+6);
      ab7611qt=rs.getDecimal(indice+7);
      ab7611multiplicador=rs.getDecimal(indice+8);
      ab7611qtfixa=rs.getInteger(indice+9);
      ab7611perda=rs.getDecimal(indice+10);
      ab7611procedim=rs.getString(indice+11);
		PropriedadeCustom[] customField = super.getCustomFields(getClass());
		if (customField != null) {
			for (int indiceCustom = 0; indiceCustom < customField.length; indiceCustom++) {
				this.setCustomFieldValue(customField[indiceCustom].getNome(), rs.getObject(indice + 12 + indiceCustom,MultiSQLType.NO_TYPED), false);
			}
		}
   }

	/**
	 * A missing row throws, and that exception, like any other failure, is wrapped in a second
	 * MultitecRuntimeException. isLazy is cleared only after the copy succeeds, so a failed load
	 * leaves the instance lazy and the next access tries again.
	 */
	private void loadLazy() {
   		try {
   			EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (entidade == null) {
	   			throw new MultitecRuntimeException(
   					"Registro Lazy não localizado no Banco de Dados. Classe "+getClass().getSimpleName()
	   				+ " Id: "+getValorId()+
   					"");
			}
   			ormDuplicarLazy(entidade);
			isLazy = false;
   		}
   		catch (Exception e) {
   			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);			
   		}
   	}

	/**
	 * Assigns references rather than copies, so this instance and obValor share the related
	 * entities and the same ab76111s set.
	 */
	public void ormDuplicarLazy(EntidadeMultitec obValor) {
   	   Ab7611 ab = ((cadastro.Ab7611)obValor);
      ab7611id=ab.ab7611id;
      ab7611versao=ab.ab7611versao;
      ab761=ab.ab761;
      ab7611seq=ab.ab7611seq;
      ab50=ab.ab50;
      ab7611formulafci=ab.ab7611formulafci;
      ab7611formula=ab.ab7611formula;
      ab7611qt=ab.ab7611qt;
      ab7611multiplicador=ab.ab7611multiplicador;
      ab7611qtfixa=ab.ab7611qtfixa;
      ab7611perda=ab.ab7611perda;
      ab7611procedim=ab.ab7611procedim;
      ab76111s=ab.ab76111s;
		PropriedadeCustom[] customField = super.getCustomFields(getClass());
		if (customField != null) {
			for (int i = 0; i < customField.length; i++) {
			    setCustomFieldValue(customField[i].getNome(), ab.getCustomFieldValue(customField[i].getNome()),false);
			}
		}
   }

	/**
	 * Sized by ormGetPropriedades, so the array has room for custom fields at 12 onward;
	 * references are written as the related entity's id, or null.
	 */
	public Object[] ormGetValores() {
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0]=getAb7611id();
		valores[1]=getAb7611versao();
		valores[2]=getAb761()==null?null:getAb761().getValorId();
		valores[3]=getAb7611seq();
		valores[4]=getAb50()==null?null:getAb50().getValorId();
		valores[5]=getAb7611formulafci();
		valores[6]=getAb7611formula();
		valores[7]=getAb7611qt();
		valores[8]=getAb7611multiplicador();
		valores[9]=getAb7611qtfixa();
		valores[10]=getAb7611perda();
		valores[11]=getAb7611procedim();
		PropriedadeCustom[] customField = super.getCustomFields(getClass());
		if (customField != null) {
			for (int i = 0; i < customField.length; i++) {
				valores[12+i]=this.getCustomFieldValue(customField[i].getNome());
			}
		}
		return valores;
	}

	public String getCampoId() {
		return "ab7611id";
   }

   public Long getValorId() {
      return ab7611id;
   }

	public void ormSetValorId(Long valor) {
		ab7611id = valor;
	}
	
	public String ormGetCampoVersao() {
		return "ab7611versao";
	}
	
	/**
	 * Goes through the setter, so a lazy stub is loaded and a version change is reported with
	 * informeAlteracao(2).
	 */
	public void ormSetValorVersao(int valor) {
		setAb7611versao(valor);
	}	
	
	/**
	 * Reads the field directly without loading lazy state, unlike getAb7611versao.
	 */
	public int ormGetValorVersao() {
		return ab7611versao;
	}	

   /**
    * With custom fields the base array is merged with them by criaPropriedadesAgrupadas; otherwise
    * the fixed twelve are returned.
    */
   public sam.types.PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}
      return propriedades;
   }

   public String ormGetSequenceName() {
      return "ab_sequence";
   }

   /**
    * The id is the first column, so its index equals the starting offset.
    */
   public int ormGetIndexId(int inicio) {
      return 0+inicio;
   }

   /**
    * Builds the three relations: ab761 joins ab7611proc to ab761id, ab50 joins ab7611item to
    * ab50id, and the cascading ab76111s joins ab7611id to ab76111comp, each with the setter or
    * adder found by reflection. Any lookup failure becomes a RuntimeException, and the list
    * returned cannot be modified.
    */
   private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lista = new ArrayList<Relacionamento>(3) ;

		Relacionamento r;
		try {
			r = new Relacionamento();
			r = new Relacionamento();
			r.setJoinName("ab761");
			r.setEntidadeDoParametro (new cadastro.Ab761 ());
			r.setColunaObjeto("ab7611proc");
			r.setColunaParametro("ab761id");
			r.setMetodo(getClass().getMethod("setAb761",new Class[] {Ab761Base.class}));
			lista.add(r);
			r = new Relacionamento();
			r.setJoinName("ab50");
			r.setEntidadeDoParametro (new cadastro.Ab50 ());
			r.setColunaObjeto("ab7611item");
			r.setColunaParametro("ab50id");
			r.setMetodo(getClass().getMethod("setAb50",new Class[] {Ab50Base.class}));
			lista.add(r);
			r = new Relacionamento();
			r.setJoinName("ab76111s");
			r.setCascadeJoin(true);
			r.setEntidadeDoParametro (new cadastro.Ab76111 ());
			r.setColunaObjeto("ab7611id");
			r.setColunaParametro("ab76111comp");
			// The adder is looked up by the runtime class of the Ab76111 instance, so that class
			// must match addToAb76111s's parameter type.
			r.setMetodo(getClass().getMethod("addToAb76111s",new Class[] {r.getEntidadeDoParametro().getClass()}));
			lista.add(r);

		}
		catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}

      return Collections.unmodifiableList(lista);
   }

   public List<Relacionamento> ormGetAllRelacionamentos() {
   	 if (joins == null) {
   		 joins = criaRelacionamentos();
   	 }
     return joins;
   }

   /**
    * Reads the field without loading lazy state; an unfetched EmptySet is left out, so cascading
    * never triggers a fetch of the children.
    */
   public List<Collection> ormGetRegistrosCascade() {
		List<Collection> lista = new ArrayList<Collection>();
		if (!(ab76111s instanceof EmptySet<?>)) {
      lista.add(ab76111s);
		}
		return lista;
   }

   /**
    * Names match without regard to case; an unknown name yields null.
    */
   public Relacionamento ormGetRelacionamentoByName(String nome) throws Exception {
   	 if (joins == null) {
   		 joins = criaRelacionamentos();
   	 }
      for (Relacionamento reg : joins) {
         if (reg.getJoinName().equalsIgnoreCase(nome)) {
            return reg;
         }
      }
      return null;
   }

   /**
    * Returns a new list on each call holding only the relations flagged for cascade, which here is
    * ab76111s.
    */
   public List<Relacionamento> ormGetRelacionamentosCascade() {
   	 if (joins == null) {
   		 joins = criaRelacionamentos();
   	 }
      final List<Relacionamento> lista = new ArrayList<Relacionamento>();
      for (Relacionamento reg : joins) {
         if (reg.isCascadeJoin()) {
            lista.add(reg);
         }
      }
      return lista;
   }

	/**
	 * Compares only the ab761 id and ab7611seq; this side is loaded first and the other through
	 * its getters. Two records with ab761 id 10 and seq 3 are equal even if their ab7611id values
	 * differ.
	 */
	public boolean equals(Object obj) {
		if (isLazy()) {
			loadLazy();
		}
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Ab7611 other = (Ab7611) obj;
		if (ab761 == null) {
			if (other.getAb761() != null) {
				return false;
			}
		}
		else if (other.getAb761() == null) {
			return false;
		}
		else if (ab761.getValorId() == null) {
			if (other.getAb761().getValorId() != null) {
				return false;
			}
		}
		else if (!ab761.getValorId().equals(other.getAb761().getValorId())) {
			return false;
		}

		if (ab7611seq == null) {
			if (other.getAb7611seq() != null) {
				return false;
			}
		}
		else if (!ab7611seq.equals(other.getAb7611seq())) {
			return false;
		}
		
		return true;
	}

	/**
	 * Hashes the concatenated text of the same two values as equals, with null written as empty:
	 * ab761 id 10 and seq 3 give the string "103".
	 */
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}		
		StringBuffer buffer = new StringBuffer("");
		buffer.append(ab761==null || ab761.getValorId() == null?"":ab761.getValorId());
		buffer.append(ab7611seq==null?"":ab7611seq);
		return buffer.toString().hashCode();
	}
	
	/**
	 * Lists only the twelve base properties as name=value pairs joined by ";", with references
	 * shown as ids; custom fields are left out.
	 */
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}		
		int cont = 0;
		StringBuilder buffer = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO prop : propriedades) {
			if (cont!=0) {
				buffer.append(";");
			}
			buffer.append(prop.getNome()).append("=").append(valores[cont]);
			++cont;
		}		
		return buffer.toString();
	}
	
	public void validar() throws ValidacaoCadastroException {
	} 
}
