/*
 * Maps one database row of ten fixed columns, plus any custom fields, onto an entity whose four
 * foreign keys are held as related objects. An instance built as lazy holds only its id: the first
 * getter or setter call runs loadLazy, which fetches the full record through the DAO and copies it
 * in with ormDuplicarLazy. ormQueryCreate, ormGetValores, the propriedades array and the indexes
 * passed to informeAlteracao all follow one column order. Setters report a change only once the
 * entity has an id, and the join descriptions are built on first use and cached in joins.
 */
package sam.vo.scv.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import cadastro.Ab36;
import cadastro.Ab50;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab36Base;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.scv.Cb03;
import sam.vo.scv.Cb031;

public abstract class Cb031Base extends EntidadeMultitec {

	/**
	 * Fixed column order used everywhere: the result-set offsets in ormQueryCreate and the slots
	 * in ormGetValores use these same positions, and informeAlteracao receives position plus one
	 * (cb031qt sits at 8 and reports 9).
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] { new PropriedadeVO("cb031id", Types.BIGINT), new PropriedadeVO("cb031versao", Types.INTEGER), new PropriedadeVO("cb031os", Types.BIGINT), new PropriedadeVO("cb031dtutil", Types.DATE), new PropriedadeVO("cb031item", Types.BIGINT), new PropriedadeVO("cb031cc", Types.BIGINT), new PropriedadeVO("cb031un", Types.BIGINT), new PropriedadeVO("cb031solicitante", Types.VARCHAR), new PropriedadeVO("cb031qt", Types.DOUBLE), new PropriedadeVO("cb031dtb", Types.DATE) };
	
	/**
	 * Built by criaRelacionamentos on first request and reused afterwards.
	 */
	private List<Relacionamento> joins;

	protected Long cb031id;
	protected Integer cb031versao;
	protected Cb03 cb03;
	protected Date cb031dtutil;
	protected Ab50 ab50;
	protected Ab20 ab20;
	protected Ab36 ab36;
	protected String cb031solicitante;
	protected Decimal cb031qt;
	protected Date cb031dtb;

	/**
	 * A new instance starts at version 1; with isLazy true, only the key is set until an accessor
	 * triggers loadLazy.
	 */
	public Cb031Base(Long key,  boolean isLazy){
		super(isLazy);
		this.cb031id = key;
		this.cb031versao=1;
	}

 	public Long getCb031id(){
 		return this.cb031id;
	}

	public void setCb031id(Long cb031id){
		this.cb031id = cb031id;
	}

    public Integer getCb031versao() {
		if (this.isLazy()) this.loadLazy();
    	return this.cb031versao;
	}

	public void setCb031versao(Integer cb031versao) {
		if (this.isLazy()) this.loadLazy();
		// Changes are reported only for an entity that already has an id, and only when the value
		// really differs, so new records and same-value writes report nothing.
		if (this.getValorId() != null && !isEquals(this.cb031versao , cb031versao))
			this.informeAlteracao(2);
		this.cb031versao  = cb031versao;
	}
	public Cb03 getCb03() {
		if (this.isLazy()) this.loadLazy();
    	return this.cb03;
	}

	public void setCb03(Cb03Base cb03) {
		if (this.isLazy()) this.loadLazy();
		if (this.getValorId() != null && !isEquals(this.cb03 , cb03))
			this.informeAlteracao(3);
		// The parameter accepts the base type, but the cast means anything that is not a Cb03
		// throws ClassCastException after the change has been reported.
		this.cb03  = (Cb03) cb03;
	}
    public Date getCb031dtutil() {
		if (this.isLazy()) this.loadLazy();
    	return this.cb031dtutil;
	}

	public void setCb031dtutil(Date cb031dtutil) {
		if (this.isLazy()) this.loadLazy();
		if (this.getValorId() != null && !isEquals(this.cb031dtutil , cb031dtutil))
			this.informeAlteracao(4);
		this.cb031dtutil  = cb031dtutil;
	}
	public Ab50 getAb50() {
		if (this.isLazy()) this.loadLazy();
    	return this.ab50;
	}

	public void setAb50(Ab50Base ab50) {
		if (this.isLazy()) this.loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab50 , ab50))
			this.informeAlteracao(5);
		this.ab50  = (Ab50) ab50;
	}
	public Ab20 getAb20() {
		if (this.isLazy()) this.loadLazy();
    	return this.ab20;
	}

	public void setAb20(Ab20Base ab20) {
		if (this.isLazy()) this.loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab20 , ab20))
			this.informeAlteracao(6);
		this.ab20  = (Ab20) ab20;
	}
	public Ab36 getAb36() {
		if (this.isLazy()) this.loadLazy();
    	return this.ab36;
	}

	public void setAb36(Ab36Base ab36) {
		if (this.isLazy()) this.loadLazy();
		if (this.getValorId() != null && !isEquals(this.ab36 , ab36))
			this.informeAlteracao(7);
		this.ab36  = (Ab36) ab36;
	}
    public String getCb031solicitante() {
		if (this.isLazy()) this.loadLazy();
    	return this.cb031solicitante;
	}

	public void setCb031solicitante(String cb031solicitante) {
		if (this.isLazy()) this.loadLazy();
		if (this.getValorId() != null && !isEquals(this.cb031solicitante , cb031solicitante))
			this.informeAlteracao(8);
		this.cb031solicitante  = cb031solicitante;
	}
    public Decimal getCb031qt() {
		if (this.isLazy()) this.loadLazy();
    	return this.cb031qt;
	}

	public void setCb031qt(Decimal cb031qt) {
		if (this.isLazy()) this.loadLazy();
		if (this.getValorId() != null && !isEquals(this.cb031qt , cb031qt))
			this.informeAlteracao(9);
		this.cb031qt  = cb031qt;
	}
    public Date getCb031dtb() {
		if (this.isLazy()) this.loadLazy();
    	return this.cb031dtb;
	}

	public void setCb031dtb(Date cb031dtb) {
		if (this.isLazy()) this.loadLazy();
		if (this.getValorId() != null && !isEquals(this.cb031dtb , cb031dtb))
			this.informeAlteracao(10);
		this.cb031dtb  = cb031dtb;
	}

/**
 * Reads ten consecutive columns starting at i, then any custom fields right after them at i + 10 +
 * k.
 */
@Override
	public void ormQueryCreate(IResultSetControl rsControl, int i) throws Exception {
			this.cb031id = rsControl.getLong(i + 0);
			this.cb031versao  = rsControl.getInteger(i + 1);
			// Cb03, Ab50 and Ab20 always get a lazy instance built from the read key, while Ab36
			// is left null when its column is null; none of them is fetched here.
			this.cb03 = new Cb03(rsControl.getLong(i + 2),true);
			this.cb031dtutil  = rsControl.getDate(i + 3);
			this.ab50 = new Ab50(rsControl.getLong(i + 4),true);
			this.ab20 = new Ab20(rsControl.getLong(i + 5),true);
			this.ab36 = rsControl.getLong(i + 6) == null ? null : new Ab36( rsControl.getLong(i + 6) , true);
			this.cb031solicitante  = rsControl.getString(i + 7);
			this.cb031qt  = rsControl.getDecimal(i + 8);
			this.cb031dtb  = rsControl.getDate(i + 9);

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		// Obtem os custom fields padrão e adiciona na entidade
		if (customFields != null) {
			for (int k = 0; k < customFields.length; k++) {
				this.setCustomFieldValue(customFields[k].getNome(), rsControl.getObject(i + 10 + k, MultiSQLType.NO_TYPED), false);
			}
		}
	}

 	/**
 	 * Any failure, including the not-found case thrown just below, lands in the catch and is
 	 * rethrown wrapped as "Erro ao carregar registro Lazy.", so callers see that message with the
 	 * cause inside.
 	 */
 	private void loadLazy(){
 		try {
 			EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
 			if (entidade == null) {
 				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: " + this.getValorId() +"");
 			} else {
 				this.ormDuplicarLazy(entidade);
 				// Cleared only after the copy succeeds, so a failed load leaves the entity lazy
 				// and the next accessor tries again.
 				this.isLazy = false;
 			}
 		} catch (Exception e) {
 			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
 		}
 	}
 	@Override
 	public void ormDuplicarLazy(EntidadeMultitec multitec){
 		Cb031 entidade = (Cb031) multitec;
		this.cb031id = entidade.cb031id;
		this.cb031versao = entidade.cb031versao;
		this.cb03 = entidade.cb03;
		this.cb031dtutil = entidade.cb031dtutil;
		this.ab50 = entidade.ab50;
		this.ab20 = entidade.ab20;
		this.ab36 = entidade.ab36;
		this.cb031solicitante = entidade.cb031solicitante;
		this.cb031qt = entidade.cb031qt;
		this.cb031dtb = entidade.cb031dtb;


		// Obtem os custom fields padrão e adiciona na entidade
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				setCustomFieldValue(customFields[i].getNome(), entidade.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}

 	}
 	
	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades, so when custom fields exist the array has room for them
		// after the ten fixed slots.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getCb031id();
		valores[1] = this.getCb031versao();
		valores[2] = this.getCb03() == null ? null : this.getCb03().getValorId();
		valores[3] = this.getCb031dtutil() == null ? null : new java.sql.Date(this.getCb031dtutil().getTime());
		valores[4] = this.getAb50() == null ? null : this.getAb50().getValorId();
		valores[5] = this.getAb20() == null ? null : this.getAb20().getValorId();
		valores[6] = this.getAb36() == null ? null : this.getAb36().getValorId();
		valores[7] = this.getCb031solicitante();
		valores[8] = this.getCb031qt() ;
		valores[9] = this.getCb031dtb() == null ? null : new java.sql.Date(this.getCb031dtb().getTime());
		
		
		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		// Acrescenta os valores dos custom fields após os campos fixos
		if (customFields != null) {
			for (int i = 0; i < customFields.length; i++) {
				valores[10 + i] = this.getCustomFieldValue(customFields[i].getNome());
			}
		}
		
		return valores;
	} 
	@Override
	public String getCampoId() {
		return "cb031id";
	}

	@Override
	public Long getValorId() {
		return this.cb031id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.cb031id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "cb031versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so on a persisted entity a new version number is also reported
		// as change 2.
		this.setCb031versao(versao);
	}

	@Override
	public int ormGetValorVersao() {
		// Unboxes the field directly without loading a lazy instance, and throws
		// NullPointerException if the version is null.
		return this.cb031versao;
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}

	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields the fixed list is merged by criaPropriedadesAgrupadas; otherwise the
		// fixed array itself is returned.
		if (super.getCustomFields(getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		else
			return propriedades;
	}
	
	@Override
	public String ormGetSequenceName() {
		return "cb_sequence";
	}

	@Override
	public int ormGetIndexId(int indice) {
		// Offset zero: the id is the first column, so the index is returned unchanged.
		return 0 + indice;
	}

	/**
	 * Describes four joins, each linking a column of this table to the id column of the related
	 * entity, with the setter found by reflection to store the joined object.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> list = new ArrayList<Relacionamento>(4);
		try {
			Relacionamento entidadeItem=null;

			entidadeItem = new Relacionamento();
			entidadeItem = new Relacionamento();
			entidadeItem.setJoinName("cb03");
			entidadeItem.setEntidadeDoParametro(new Cb03());
			entidadeItem.setColunaObjeto("cb031os");
			entidadeItem.setColunaParametro("cb03id");
			// getMethod needs the exact parameter type (Cb03Base, not Cb03); a mismatch throws
			// NoSuchMethodException, which is wrapped in the RuntimeException below.
			entidadeItem.setMetodo(this.getClass().getMethod("setCb03", Cb03Base.class));
			list.add(entidadeItem);
			entidadeItem = new Relacionamento();
			entidadeItem.setJoinName("ab50");
			entidadeItem.setEntidadeDoParametro(new Ab50());
			entidadeItem.setColunaObjeto("cb031item");
			entidadeItem.setColunaParametro("ab50id");
			entidadeItem.setMetodo(this.getClass().getMethod("setAb50", Ab50Base.class));
			list.add(entidadeItem);
			entidadeItem = new Relacionamento();
			entidadeItem.setJoinName("ab20");
			entidadeItem.setEntidadeDoParametro(new Ab20());
			entidadeItem.setColunaObjeto("cb031cc");
			entidadeItem.setColunaParametro("ab20id");
			entidadeItem.setMetodo(this.getClass().getMethod("setAb20", Ab20Base.class));
			list.add(entidadeItem);
			entidadeItem = new Relacionamento();
			entidadeItem.setJoinName("ab36");
			entidadeItem.setEntidadeDoParametro(new Ab36());
			entidadeItem.setColunaObjeto("cb031un");
			entidadeItem.setColunaParametro("ab36id");
			entidadeItem.setMetodo(this.getClass().getMethod("setAb36", Ab36Base.class));
			list.add(entidadeItem);

		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
		// Returned read-only, because the same cached list is handed to every caller.
		return Collections.unmodifiableList(list);
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The list is built on first call and kept in joins, so reflection runs once per instance.
		if (this.joins == null)
			this.joins = criaRelacionamentos();
		return this.joins;
	}
	@Override
	public List<Collection> ormGetRegistrosCascade() {

			return null;

	}
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName)
			throws Exception {
		if (this.joins == null)
			this.joins = criaRelacionamentos();
		// Names are matched ignoring case; null is returned when no join matches.
		for (Relacionamento r : this.joins)
			if (r.getJoinName().equalsIgnoreCase(joinName))
				return r;
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null)
			this.joins = criaRelacionamentos();
		// A new mutable list on every call, holding only the joins marked as cascade.
		List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();
		for (Relacionamento r : this.joins) {
			if (r.isCascadeJoin())
				joinsCascade.add(r);
		}
		return joinsCascade;
	}
	@Override
	public boolean equals(Object obj) {
 		if (this.isLazy()) this.loadLazy();
 		if (this == obj) {
			return true;
		}

		if (null == obj) {
			return false;
		}

		if (getClass() != obj.getClass()) {
			return false;
		}

		Cb031 other = (Cb031) obj;

		if (this.cb03 == null) {
			if (other.getCb03() != null) {
				return false;
			}
		} else {
		if (other.getCb03() == null) {
		    return false;
		}
		// Two related objects that both have a null id count as equal at this step.
		if (this.cb03.getValorId() == null) {
			if (other.getCb03().getValorId() != null) {
				return false;
			}
		} else {
		if (!this.cb03.getValorId().equals(other.getCb03().getValorId())) {
			return false;
		}
	}
}
		if (this.cb031dtutil == null) {
			if (other.getCb031dtutil() != null) {
				return false;
			}
		} else if (!this.cb031dtutil.equals(other.getCb031dtutil())) {
			return false;
		}
		if (this.ab50 == null) {
			if (other.getAb50() != null) {
				return false;
			}
		} else {
		if (other.getAb50() == null) {
		    return false;
		}
		if (this.ab50.getValorId() == null) {
			if (other.getAb50().getValorId() != null) {
				return false;
			}
		} else {
		if (!this.ab50.getValorId().equals(other.getAb50().getValorId())) {
			return false;
		}
	}
}
		if (this.ab20 == null) {
			if (other.getAb20() != null) {
				return false;
			}
		} else {
		if (other.getAb20() == null) {
		    return false;
		}
		if (this.ab20.getValorId() == null) {
			if (other.getAb20().getValorId() != null) {
				return false;
			}
		} else {
		if (!this.ab20.getValorId().equals(other.getAb20().getValorId())) {
			return false;
		}
	}
}
		return true;
	}
	@Override
	public int hashCode() {
 		// Builds its hash from the same four values equals compares, so equal entities hash alike;
 		// for example, cb03 id 7, null date, ab50 id 12 and null ab20 give the string "712".
 		if (this.isLazy()) this.loadLazy();
		StringBuffer sb = new StringBuffer("");			
		sb.append(this.cb03 == null ? "" : this.cb03.getValorId() == null ? "" : this.cb03.getValorId());
		sb.append(this.cb031dtutil == null ? "" : this.cb031dtutil);
		sb.append(this.ab50 == null ? "" : this.ab50.getValorId() == null ? "" : this.ab50.getValorId());
		sb.append(this.ab20 == null ? "" : this.ab20.getValorId() == null ? "" : this.ab20.getValorId());

		return sb.toString().hashCode();
	}
	@Override
	public String toString() {
 		if (this.isLazy()) this.loadLazy();
 		int i = 0;
		final StringBuilder sb = new StringBuilder();
		// Only the fixed propriedades are iterated, so custom field values sit in valores but are
		// left out of the text, which reads like cb031id=5;cb031versao=1;...
		Object[] valores = this.ormGetValores();		
		for (PropriedadeVO propriedade : propriedades) {
			if (i != 0){
				sb.append(";");
			}
			sb.append(propriedade.getNome()).append("=").append(valores[i]);
			i++;
		}
		return sb.toString();
	}

}
